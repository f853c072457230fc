/*
 * Sends HTTP requests through HttpURLConnection and builds the query strings, headers and payloads
 * used for event reporting and config fetching. request is the core: it writes an optional body,
 * and on status 200 reads the response either as text (parsed as JSON and tagged with a header
 * value) or as raw bytes; any other status becomes a CodedException. requestText and reportEvent
 * sit on top of request, while fetchConfig posts through the AppLog net client, walks a list of
 * URLs and copies limits and key sets from the reply into a ConfigStore. buildHeaders supplies the
 * base header map for both paths, and cacheReport keeps the latest server timestamp in the static
 * lastReport. encryptUrl, appendParam and filterQuery rewrite query strings.
 */
package analytics.startup;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.applog.AppLog;
import crypto.ByteStringDecoder;
import com.x.q.NativeStringDecoder;
import errors.CodedException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
  /**
   * Written by cacheReport and replaced as a whole only when a reply carries a positive timestamp.
   */
  public static JSONObject lastReport;
  /**
   * Indexed by the method argument of request: index 0 goes with setDoOutput(false), index 1 with
   * setDoOutput(true).
   */
  public static final String[] httpMethods = {
      NativeStringDecoder.decodeString(new byte[]{}, 193),
      NativeStringDecoder.decodeString(new byte[]{}, 99)
  };
  /**
   * Names of query parameters that encryptUrl keeps in clear; every other parameter survives only
   * inside the compressed blob.
   */
  public static final String[] queryKeys = {
  };
  public static final String[] defaultHeaders = {
  };
  public static final String[] filterKeys = {};

  /**
   * Holds the result of request: responseType 0 fills text, any other value fills body, and both
   * stay null when a failure other than CodedException is swallowed.
   */
  public static class HttpResult {
        /** Raw response body bytes (binary mode). */
    public byte[] body;
        /** Decoded response body as text (text mode). */
    public String text;
  }

  public static HttpResult request(int method, String urlS, HashMap<String, String> headers,
      byte[] params, int responseType, int timeout) throws CodedException {
    // Headers with an empty key or value are skipped here, and the body is logged by its length
    // only.
    if (Logger2.debugEnabled) {
            String msg = NativeStringDecoder.decodeString(new byte[]{}, 161) + urlS;
            Logger2.log(msg, null);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey()) &&
                            !TextUtils.isEmpty(entry.getValue())) {
                        msg = ByteStringDecoder.decode(new byte[]{}, 92) + entry.getKey()
                                + ByteStringDecoder.decode(new byte[]{}, 18) + entry.getValue();
                        Logger2.log(msg, null);
                    }
                }
            }
            if (params != null) {
                msg = ByteStringDecoder.decode(new byte[]{}, 160) + params.length;
                Logger2.log(msg, null);
            }
    }
        DataOutputStream wr = null;
        BufferedReader reader = null;
        InputStream istream = null;
        ByteArrayOutputStream bo = null;
    HttpResult result = new HttpResult();

    try {
            URL url = new URL(urlS);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();

            // Only the connect timeout is set; a value of zero or less, such as the -1 that
            // reportEvent passes, leaves the connection default.
            if (timeout > 0) {
                conn.setConnectTimeout(timeout);
            }

            if(method == 0) {
                conn.setDoOutput(false);
            } else if(method == 1) {
                conn.setDoOutput(true);
            } else {
                Logger2.log(NativeStringDecoder.decodeString(new byte[]{}, 93), null);
            }

            conn.setRequestMethod(httpMethods[method]);
            // Entries with an empty key or value are logged and never reach the connection.
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey()) &&
                            !TextUtils.isEmpty(entry.getValue())) {
                        conn.addRequestProperty(entry.getKey(), entry.getValue());
                    } else {
                        Logger2.log(ByteStringDecoder.decode(new byte[]{}, 49), null);
                    }
                }
            }

            // Set last with setRequestProperty, so it replaces any value a caller added under the
            // same name.
            conn.setRequestProperty(ByteStringDecoder.decode(new byte[]{}, 98),
                    NativeStringDecoder.decodeString(new byte[]{}, 160));

            // getOutputStream opens the connection, so every header must be set before this step;
            // an empty body is not written at all.
            if (params != null && params.length > 0) {
                wr = new DataOutputStream(conn.getOutputStream());
                wr.write(params);
                wr.flush();
                wr.close();
            }

            int responseCode = conn.getResponseCode();

            // Only exactly 200 counts as success; 204 or 304, for example, throw below.
            if (responseCode == 200) {
                if (responseType == 0) {
                    // getContentLength returns -1 when the length is unknown, which passes this
                    // check; a declared length of 12000 exceeds 10240, so only a log line is
                    // written and text stays null.
                    if (conn.getContentLength() < 10 * 1024) {
                        InputStream input = conn.getInputStream();
                        String encoding = conn.getContentEncoding();
                        // When the content encoding matches a fixed name, the stream is unwrapped
                        // with GZIPInputStream before it is decoded.
                        if (ByteStringDecoder.decode(new byte[]{}, 178).equalsIgnoreCase(encoding)) {
                            reader =
                                new BufferedReader(new InputStreamReader(new GZIPInputStream(input)));
                        } else {
                            reader = new BufferedReader(new InputStreamReader(input));
                        }
                        StringBuilder sb = new StringBuilder(input.available());
                        String line;
                        // readLine strips line endings, so a fixed separator is appended after
                        // every line, the last one included.
                        while ((line = reader.readLine()) != null) {
                            sb.append(line).append(NativeStringDecoder.decodeString(new byte[]{}, 211));
                        }
                        result.text = sb.toString();

                        // Attach a response header value to the parsed body
                        JSONObject jsonObject = new JSONObject(result.text);
                        // If the body is not a JSON object, the JSONException goes to the catch
                        // below and text keeps the raw body set above. With no such header, id is
                        // null and put removes the key instead of storing a value.
                        String id = conn.getHeaderField(ByteStringDecoder.decode(new byte[]{}, 96));
                        jsonObject.put(ByteStringDecoder.decode(new byte[]{}, 241), id);
                        result.text = jsonObject.toString();

                    } else {
                        String msg = ByteStringDecoder.decode(new byte[]{}, 120);
                        Logger2.log(msg, null);
                    }
                } else {
                    // Binary mode has no size limit; the body is copied in 1024-byte chunks until
                    // read returns -1.
                    InputStream input = conn.getInputStream();
                    String encoding = conn.getContentEncoding();
                    if (NativeStringDecoder.decodeString(new byte[]{}, 122).equalsIgnoreCase(encoding)) {
                        istream = new GZIPInputStream(input);
                    } else {
                        istream = input;
                    }
                    byte[] buf = new byte[1024];
                    int nread = 0;
                    bo = new ByteArrayOutputStream();
                    while ((nread = istream.read(buf)) != -1) {
                        bo.write(buf, 0, nread);
                    }
                    result.body = bo.toByteArray();
                }
            } else {
                // The status code travels in the exception, so fetchConfig can branch on it.
                throw new CodedException(responseCode, conn.getResponseMessage());
            }
        } catch (Throwable t) {
            // Every failure is logged, but only CodedException is rethrown; IO or JSON errors
            // return the partly filled result instead.
            Logger2.log(NativeStringDecoder.decodeString(new byte[]{}, 149), t);
            if (t instanceof CodedException) {
                throw (CodedException) t;
            }
        } finally {
            // Each stream is closed quietly on every path; wr may already have been closed above.
            StringUtils.closeQuietly(wr);
            StringUtils.closeQuietly(reader);
            StringUtils.closeQuietly(istream);
            StringUtils.closeQuietly(bo);
        }

        return result;
  }

  /**
   * Wraps one event with the AppLog header, compresses the payload and posts it with method 1. It
   * returns false only when sending or parsing the reply throws. A reply whose nested flag is
   * false still returns true, after verification is turned off for eventUrl.
   */
  public static boolean reportEvent(JSONObject item, String eventUrl) {
    JSONObject result = new JSONObject();
    try {
      // A JSONException while building the payload is ignored, so a payload missing parts may
      // still be sent.
      final JSONObject header = AppLog.getHeader();
      result.put(NativeStringDecoder.decodeString(new byte[]{}, 248), header);
      final JSONArray events = new JSONArray();

      // A null item still sends a payload with an empty events array.
      if (item != null) {
        events.put(item);
      }
      result.put(ByteStringDecoder.decode(new byte[]{}, 208), events);
    } catch (JSONException e) {
    }

    boolean isSuccess = false;

    HashMap<String, String> headers = buildHeaders();
    // buildHeaders returns a fresh map on each call, so adding the event URL header here affects
    // no other request.
    headers.put(ByteStringDecoder.decode(new byte[]{}, 180), eventUrl);

    try {
      String response = requestText(1, "https://databyterangers.com.cn" + NativeStringDecoder.decodeString(new byte[]{},
                93), headers, DeviceIdUtils.compressString(result.toString()), -1);

      JSONObject jsonObject = new JSONObject(response);
      // The flag sits inside a nested object; a missing object or key throws and makes the method
      // return false.
      isSuccess = jsonObject.getJSONObject(NativeStringDecoder.decodeString(new byte[]{},33))
              .getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 115));

    } catch (Exception e) {
            return false;
    }

    // A false flag from the server turns event verification off
    if (!isSuccess) {
            AppLog.setRangersEventVerifyEnable(false, eventUrl);
    }

    return true;
  }

  /**
   * Returns a new map holding one header whose name and value depend on
   * AppLog.getEncryptAndCompress; callers add their own entries to it.
   */
  public static HashMap<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>(2);
        if (AppLog.getEncryptAndCompress()) {
            headers.put(ByteStringDecoder.decode(new byte[]{}, 202), ByteStringDecoder.decode(new byte[]{}, 143));
        } else {
            headers.put(ByteStringDecoder.decode(new byte[]{}, 238), ByteStringDecoder.decode(new byte[]{}, 221));
        }
        return headers;
  }
  /**
   * Tries each URL in order and returns 200 as soon as a reply matches both expected fields. 101
   * means a reply passed the first check but not the second, and 102 means no reply passed the
   * first. An HTTP error code is returned if it was the last outcome; for example, a 404 from the
   * first URL followed by an empty reply from the second returns 404.
   */
  public static int fetchConfig(String[] urls, byte[] data, ConfigStore ctx) {
        HashMap<String, String> headers = buildHeaders();
        JSONObject jsonObject = null;
        int status = 102;
        for (String url : urls) {
            try {
                // Requires the AppLog net client to be an HttpClientAdapter; each URL gets the
                // same data and base headers.
                String jsonData = ((HttpClientAdapter) AppLog.getNetClient()).post(url, data, headers);
                // An empty reply skips this URL and keeps the status left by earlier URLs.
                if (TextUtils.isEmpty(jsonData)) {
                    continue;
                }
                jsonObject = new JSONObject(jsonData);
                // cacheReport runs before the checks, so even a rejected reply can update
                // lastReport.
                cacheReport(jsonObject);
                if (!NativeStringDecoder.decodeString(new byte[]{}, 221)
                        .equals(jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 194)))) {
                    status = 102;
                    continue;
                }
                if (ByteStringDecoder.decode(new byte[]{}, 213)
                        .equals(jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 177)))) {
                    status = 200;
                    break;
                }
                status = 101;
            } catch (Exception e) {
                if (e instanceof CodedException) {
                    status = ((CodedException) e).code;
                    // A 5xx ends the loop at once; for example, 503 is returned without trying
                    // later URLs, while 404 moves on to the next URL.
                    if (isServerError(status)) {
                        break;
                    }
                } else {
                    Logger2.log(ByteStringDecoder.decode(new byte[]{}, 227), e);
                }
            }
        }

        // jsonObject is the last reply that parsed, accepted or not, so ctx is updated even when
        // status is not 200; with no parsed reply, ctx is left alone.
        if (jsonObject != null) {
            ctx.pendingCount = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 105), 0);
            // Out-of-range counts reset to 0; for example, both 20000 and -3 become 0.
            if (ctx.pendingCount < 0 || ctx.pendingCount > 10 * 1000) {
                ctx.pendingCount = 0;
            }
            // The retry default is 1 when work is pending and 27 otherwise; a server value outside
            // 1..27, such as 40, falls back to that default.
            final int defMaxRetries = ctx.pendingCount > 0 ? 1 : 27;
            ctx.maxRetries = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 153), defMaxRetries);
            if (ctx.maxRetries < 1 || ctx.maxRetries > 27) {
                ctx.maxRetries = defMaxRetries;
            }
            // lastReadTime is set only when work first becomes pending, so later replies with
            // pending work keep the earlier start time; a count of 0 clears it.
            if (ctx.pendingCount > 0 && ctx.lastReadTime == 0) {
                ctx.lastReadTime = System.currentTimeMillis();
                ctx.readState = 1;
            } else if (ctx.pendingCount == 0) {
                ctx.lastReadTime = 0;
                ctx.readState = 0;
            }
            // The server value is in seconds, so 30 becomes 30000 ms; a missing value gives 0.
            ctx.cachedIntervalMs = jsonObject.optLong(ByteStringDecoder.decode(new byte[]{}, 80), 0) * 1000;
            String msg1 = ByteStringDecoder.decode(new byte[]{}, 179) + ctx.pendingCount
                    + ByteStringDecoder.decode(new byte[]{}, 150) + ctx.maxRetries
                    + ByteStringDecoder.decode(new byte[]{}, 197) + ctx.lastReadTime
                    + ByteStringDecoder.decode(new byte[]{}, 194) + ctx.readState
                    + ByteStringDecoder.decode(new byte[]{}, 254) + ctx.cachedIntervalMs;
            Logger2.log(msg1, null);

            // Both key lists are merged into ctx with addAll, so they accumulate across calls and
            // nothing removes them here; null or empty entries are dropped.
            JSONObject pendingKeysJson = jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 246));
            if (pendingKeysJson != null) {

                JSONArray pkArr = pendingKeysJson.optJSONArray(ByteStringDecoder.decode(new byte[]{}, 72));
                int pCount = pkArr != null ? pkArr.length() : 0;

                Set<String> keys = new HashSet<>(pCount);
                for (int i = 0; i < pCount; i++) {
                    String key = pkArr.optString(i, null);
                    if (!TextUtils.isEmpty(key)) {
                        keys.add(key);
                    }
                }
                JSONArray rkArr = pendingKeysJson.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 216));
                int rCount = rkArr != null ? rkArr.length() : 0;

                Set<String> reportedKeys = new HashSet<>(rCount);
                for (int i = 0; i < rCount; i++) {
                    String key = rkArr.optString(i, null);
                    if (!TextUtils.isEmpty(key)) {
                        reportedKeys.add(key);
                    }
                }

                ctx.pendingKeys.addAll(keys);
                ctx.reportedKeys.addAll(reportedKeys);
            }
        }

        return status;
    }

  /**
   * Stores a new object only when the server timestamp is positive; otherwise lastReport keeps its
   * old value, and any exception is ignored.
   */
  public static void cacheReport(JSONObject result) {

    try {
      // Keep the server timestamp together with the local time in seconds
      long lastTimestamp = result.optLong(ByteStringDecoder.decode(new byte[]{}, 79));
      if (lastTimestamp > 0) {
        JSONObject object = new JSONObject();
        object.put(ByteStringDecoder.decode(new byte[]{}, 213), lastTimestamp);
        // Milliseconds are cut to whole seconds, so 5999 ms gives 5.
        long currentTimestamp = (System.currentTimeMillis()) / 1000;
        object.put(ByteStringDecoder.decode(new byte[]{}, 91), currentTimestamp);
        lastReport = object;
        }
    } catch (Exception e) {}
  }

  public static String requestText(int method, String url, HashMap<String, String> headers,
      byte[] params, int timeout) throws CodedException {
    HttpResult result = request(method, url, headers, params, 0, timeout);
    return result.text;
  }

  /**
   * Covers the whole 5xx range: 500 and 599 give true, 499 and 600 give false.
   */
  public static boolean isServerError(int code) {
    return code >= 500 && code < 600;
  }

  /**
   * Returns url unchanged when it is empty or when encryption and compression are off. Otherwise
   * the queryKeys parameters with non-empty values stay in clear, and the whole original query is
   * compressed with DeviceIdUtils.compressString, Base64 URL-safe encoded and appended under one
   * fixed name.
   */
  public static String encryptUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      return url;
    }

    if (!AppLog.getEncryptAndCompress()) {
        return url;
    }

    Uri uri = Uri.parse(url);
    // The raw query is taken before clearQuery, so the blob holds every original parameter,
    // including those also kept in clear.
    String value = uri.getQuery();

    ArrayList<Pair<String, String>> param = new ArrayList<Pair<String, String>>();
    for(String key : queryKeys) {
        final String val = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(val)) {
            param.add(new Pair<String, String>(key, val));
        }
    }

    Uri.Builder builder = uri.buildUpon();
    builder.clearQuery();
    for (Pair<String, String> pair : param) {
      builder.appendQueryParameter(pair.first, pair.second);
    }
    byte[] encodeParam = DeviceIdUtils.compressString(value);
    String result = new String(Base64.encode(encodeParam, Base64.URL_SAFE));
    builder.appendQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 101), result);
    return builder.build().toString();
  }

  /**
   * Appends only when key and value are both non-empty. The separator is the first of two fixed
   * strings when sb has no '?' yet, and the value is escaped with Uri.encode.
   */
  public static void appendParam(StringBuilder sb, String key, String value) {
    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
      int size = sb.toString().indexOf('?');
      sb.append(size < 0 ? NativeStringDecoder.decodeString(new byte[]{}, 79) : NativeStringDecoder.decodeString(new byte[]{}, 47));
      sb.append(key);
      sb.append(NativeStringDecoder.decodeString(new byte[]{}, 134));
      sb.append(Uri.encode(value));
    }
  }

  /**
   * Keeps only the listed keys that have a non-empty value. getQueryParameter returns the first
   * value of a repeated key, so later duplicates are dropped.
   */
  public static String filterQuery(String url, String[] keyList) {
    if (TextUtils.isEmpty(url)) {
      return url;
    }

    Uri uri = Uri.parse(url);

    HashMap<String, String> param = new HashMap<String, String>(keyList.length);
    for(String key : keyList) {
        final String val = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(val)) {
            param.put(key, val);
        }
    }

    Uri.Builder builder = uri.buildUpon();
    builder.clearQuery();
    // Parameters are added back in HashMap order, which need not match keyList or the original
    // URL.
    for(String key : param.keySet()) {
        String value = param.get(key) ;
        builder.appendQueryParameter(key,value);
    }
    return builder.build().toString();
  }
}
