/*
 * Sends HTTP requests through HttpURLConnection and reports each outcome in an HttpResult, or
 * streams a response body while reporting progress to a listener. doGet delegates to fetch, and
 * both doPost overloads build a body string and pass it to sendPost, which picks the content type
 * from the isJson flag. fetch and sendPost catch every Exception and hand it to handleError, so
 * their callers read failures from the result fields instead of catching them; downloadUrlToStream
 * has no catch and lets exceptions reach its caller. Every path passes the new connection to
 * ConnectionWrapper.wrapHttpURLConnection and ConnectionHelper.prepareConnection, and releases it
 * in a finally block.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.framework.config.GlobalConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamReader;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ExceptionUtils;
import com.x.q.NativeStringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

import org.json.JSONObject;

/**
 * Plain HttpURLConnection helpers for GET, POST and streamed downloads.
 */
public final class HttpHelper {
    /**
     * Returns an empty string for null or empty input and also when the charset name is rejected,
     * so a parameter with a null value still contributes its key in doPost, followed by an empty
     * encoded value.
     */
    private static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return URLEncoder.encode(value, NativeStringDecoder.decodeString(new byte[]{}, 0));
        } catch (UnsupportedEncodingException e) {
            LogManager.printStackTrace(e);
            return "";
        }
    }

    /**
     * statusCode keeps the HTTP code if one was already received, otherwise -1; code is then
     * replaced with a NetworkError code. For example, if code 404 was read and the body read then
     * throws, statusCode stays 404 while code becomes the unknown-error code.
     */
    private static void handleError(@NonNull HttpResult httpResult, Exception exception) {
        httpResult.statusCode = httpResult.code == 0 ? -1 : httpResult.code;
        httpResult.error = exception;
        // Timeouts get their own error code and a fixed message, with no stack trace in content.
        if (exception instanceof SocketTimeoutException) {
            httpResult.code = NetworkError.TIMEOUT_ERROR.errorCode;
            httpResult.content = NetworkError.TIMEOUT_ERROR.msg;
            if (GlobalConfig.isDebug) {
                LogManager.printStackTraceOnly(exception);
            }
            return;
        }
        httpResult.code = NetworkError.UNKNOWN_ERROR.errorCode;
        // Any other failure puts the message, a decoded separator and the full stack trace text
        // into content.
        httpResult.content = NetworkError.UNKNOWN_ERROR.msg + NativeStringDecoder.decodeString(new byte[]{}, 12)
                + ExceptionUtils.stackTraceOf(exception);
        if (GlobalConfig.isDebug) {
            LogManager.printStackTraceOnly(exception);
        }
    }

    /**
     * Returns null rather than an empty string when reading fails; the stream is closed in both
     * cases.
     */
    private static String readStream(InputStream inputStream) {
        try {
            return StreamReader.readAll(inputStream);
        } catch (IOException e) {
            LogManager.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * When readBody is false the body is skipped and content ends up as an empty string; doGet
     * always passes true.
     */
    private static HttpResult fetch(String url, Map<String, String> headers, boolean readBody) {
        HttpResult httpResult = new HttpResult();
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            // Caller headers go in before the fixed request property, and setRequestProperty
            // replaces earlier values, so a caller header with the same name is overwritten.
            applyHeaders(httpURLConnection, headers);
            httpURLConnection.setRequestMethod(Base64XorKt.decodeText(new byte[]{}, 135));
            httpURLConnection.setRequestProperty(Base64XorKt.decodeText(new byte[]{}, 201),
                    Base64XorKt.decodeText(new byte[]{}, 67));
            ConnectionHelper.prepareConnection(httpURLConnection);
            // getResponseCode sends the request; storing code before the body is read lets
            // handleError keep it as statusCode if reading fails.
            httpResult.code = httpURLConnection.getResponseCode();
            httpResult.statusCode = httpResult.code;
            // Collect raw bytes first so multi-byte characters split across reads decode correctly
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (readBody) {
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    body.write(buffer, 0, read);
                }
            }
            // The bytes are decoded with the platform default charset.
            httpResult.content = new String(body.toByteArray());
        } catch (Exception e) {
            handleError(httpResult, e);
        } finally {
            IoUtils.disconnectQuietly(httpURLConnection);
            IoUtils.closeQuietly(inputStream);
        }
        return httpResult;
    }

    private static void applyHeaders(HttpURLConnection httpURLConnection, Map<String, String> headers) {
        if (headers != null && httpURLConnection != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Matches the header name case-insensitively by lower-casing each key, and skips the null key
     * that HttpURLConnection uses for the status line. Only the first value is parsed. A value
     * that fails to parse moves the search on to later keys, and -1 is returned when nothing
     * parses.
     */
    private static long getContentLength(HttpURLConnection httpURLConnection) {
        String headerName = Base64XorKt.decodeText(new byte[]{}, 136);
        for (Map.Entry<String, List<String>> entry : httpURLConnection.getHeaderFields().entrySet()) {
            String key = entry.getKey();
            if (key != null && headerName.equals(key.toLowerCase())) {
                try {
                    return Long.parseLong(entry.getValue().get(0));
                } catch (Throwable ignored) {
                }
            }
        }
        return -1;
    }

    /**
     * Caller headers are applied after the content type and after prepareConnection, so a caller
     * header can replace either. Connect and read timeouts are both 5000 ms.
     */
    private static HttpResult sendPost(String url, Map<String, String> headers, String body, boolean isJson) {
        HttpURLConnection httpURLConnection = null;
        HttpResult httpResult = new HttpResult();
        OutputStream outputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod(NativeStringDecoder.decodeString(new byte[]{}, 118));
            if (isJson) {
                httpURLConnection.setRequestProperty(NativeStringDecoder.decodeString(new byte[]{}, 216),
                        NativeStringDecoder.decodeString(new byte[]{}, 49));
            } else {
                httpURLConnection.setRequestProperty(NativeStringDecoder.decodeString(new byte[]{}, 12),
                        Base64XorKt.decodeText(new byte[]{}, 218));
            }
            ConnectionHelper.prepareConnection(httpURLConnection);
            applyHeaders(httpURLConnection, headers);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.connect();
            // A null or empty body sends no payload at all; otherwise the string is encoded with
            // the platform default charset.
            if (!TextUtils.isEmpty(body)) {
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(body.getBytes());
                outputStream.flush();
            }
            int responseCode = httpURLConnection.getResponseCode();
            httpResult.code = responseCode;
            httpResult.statusCode = responseCode;
            // Content is read only for code 200. Any other successful status leaves content at
            // whatever HttpResult holds by default, and its input stream is never read or closed
            // here.
            if (httpResult.code == 200) {
                httpResult.content = readStream(httpURLConnection.getInputStream());
            }
        } catch (Exception e) {
            handleError(httpResult, e);
        } finally {
            IoUtils.disconnectQuietly(httpURLConnection);
            // Only the output stream is closed here, because readStream closes the input stream
            // itself.
            IoUtils.closeQuietly(outputStream);
        }
        return httpResult;
    }

    public static HttpResult doGet(String url, Map<String, String> headers) {
        return fetch(url, headers, true);
    }

    /**
     * With null params the body stays null and sendPost writes nothing. An empty map gives an
     * empty body, which sendPost also skips.
     */
    public static HttpResult doPost(String url, Map<String, String> headers, Map<String, String> params) {
        String body = null;
        if (params != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String encoded = encode(entry.getValue());
                stringBuilder.append(entry.getKey());
                // Appends decoded text to the builder together with the encoded value, after the
                // raw key, which is not encoded.
                TextHelper.appendDecoded(new byte[]{-67}, 148, stringBuilder, encoded);
                stringBuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 18));
            }
            // Drop the trailing separator; an empty map yields an empty body
            body = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
        }
        return sendPost(url, headers, body, false);
    }

    /**
     * A null JSON object still sends the JSON content type, but with no body.
     */
    public static HttpResult doPost(String url, Map<String, String> headers, JSONObject jsonObject) {
        String body;
        if (jsonObject != null) {
            body = jsonObject.toString();
        } else {
            body = null;
        }
        return sendPost(url, headers, body, true);
    }

    /**
     * limit > 0: reads and reports progress until more than limit bytes arrived, without writing;
     * limit < 0: copies the whole body into outputStream until the listener asks to stop;
     * limit == 0: reads nothing.
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long limit,
            AdHttpResponseListener adHttpResponseListener) throws IOException {
        // Returns true only on normal completion; every failure is thrown to the caller. The
        // listener always gets the start notice, but gets the end notice only when no exception
        // occurs.
        HttpURLConnection httpURLConnection = null;
        InputStream bufferedInputStream = null;
        OutputStream bufferedOutputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            AdHttpResponseHelper.notifyResponseStart(adHttpResponseListener);
            httpURLConnection.setRequestProperty(Base64XorKt.decodeText(new byte[]{}, 196),
                    Base64XorKt.decodeText(new byte[]{}, 95));
            // Allows 10 s to connect and 120 s between reads, which is longer than the 5 s used
            // for POST.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(120000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestProperty(Base64XorKt.decodeText(new byte[]{}, 125),
                    Base64XorKt.decodeText(new byte[]{}, 19));
            httpURLConnection.setRequestProperty(NativeStringDecoder.decodeString(new byte[]{}, 162),
                    Base64XorKt.decodeText(new byte[]{}, 171));
            ConnectionHelper.prepareConnection(httpURLConnection);
            // getHeaderFields connects and reads the response headers, so the length is known
            // before the body is read; -1 is passed to the listener when the header is absent.
            long contentLength = getContentLength(httpURLConnection);
            bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            int read;
            byte[] buffer = new byte[1024];
            long total = 0;
            // outputStream is ignored in this branch, and so is the listener's return value. Reads
            // come in chunks of up to 1024 bytes, so the total can pass limit by up to one chunk.
            // For example, with limit 1500 the loop stops at a total of 2048.
            if (limit > 0) {
                while (true) {
                    read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    total += (long) read;
                    AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, total, contentLength);
                    if (total > limit) {
                        break;
                    }
                }
            } else if (limit < 0) {
                // A null outputStream still lets the body be read and counted, but the bytes are
                // discarded.
                if (outputStream != null) {
                    bufferedOutputStream = new BufferedOutputStream(outputStream);
                }
                while (true) {
                    read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    total += (long) read;
                    // A true result stops the loop after the current chunk has already been
                    // written.
                    if (AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, total, contentLength)) {
                        break;
                    }
                }
                if (bufferedOutputStream != null) {
                    // Flushing here pushes buffered bytes into the caller's stream before the end
                    // notice.
                    bufferedOutputStream.flush();
                }
            }
            AdHttpResponseHelper.notifyResponseEnd(adHttpResponseListener);
            return true;
        } finally {
            // Closing the BufferedOutputStream also closes the caller's outputStream, so the
            // caller can't keep writing to it after this method returns.
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(bufferedInputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }
}
