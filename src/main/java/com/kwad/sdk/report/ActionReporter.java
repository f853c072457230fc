/*
 * Uploads a batch of ActionLog entries as one HTTP request and signals success through
 * ReportCallback. report builds a body from DeviceInfo with the action list and a send timestamp.
 * prepareBody then either keeps it as plain JSON or wraps an encoded copy together with the SDK
 * version and app id. send posts the result and parses the reply. The static failureCount is
 * shared across calls: it resets to 0 only on a reply whose result field is 1, grows on every
 * other outcome, and once above 10 stops report from sending at all.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.x.q.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public class ActionReporter {

    public interface ReportCallback {
        void onSuccess();
    }

    // Failed uploads since the last success; reporting is skipped once it exceeds 10.
    private static int failureCount;

    @WorkerThread
    public static void report(final List<ActionLog> actions, final ReportCallback callback) {
        // After 11 failures without a success, every later call only logs and returns. The
        // callback is never invoked then, so ActionQueue keeps its actions, and nothing in this
        // class resets the counter once sending stops.
        if (failureCount > 10) {
            SdkUtils.logEvent(NativeStringDecoder.decodeString(new byte[]{}, 79), Base64XorKt.decodeText(new byte[]{}, 165));
            return;
        }
        DeviceInfo deviceInfo = ReportManager.getInstance().getDeviceInfo();

        Map<String, String> headers = deviceInfo.getRequestHeader();

        JSONObject requestBodyJson = deviceInfo.createBody();
        // The whole action list goes under one key and the current time under another. JsonHelper
        // does the conversion to JSON.
        JsonHelper.putValue(requestBodyJson, Base64XorKt.decodeText(new byte[]{}, 59), actions);
        JsonHelper.putValue(requestBodyJson, Base64XorKt.decodeText(new byte[]{}, 41), System.currentTimeMillis());

        String targetUrl = deviceInfo.getRequestUrl();
        // The headers are passed along because buildPayload gives the same map to
        // EncryptUtils.submit before send applies it to the connection.
        String postData = prepareBody(headers, requestBodyJson);

        send(targetUrl, headers, postData, callback);
    }

    private static String prepareBody(final Map<String, String> headerMap, final JSONObject body) {
        String result;
        DeviceInfo deviceInfo = ReportManager.getInstance().getDeviceInfo();
        // When isEncryptionEnabled is true, the body is sent as its plain JSON text. Otherwise it
        // is encoded and wrapped by buildPayload.
        if (deviceInfo.isEncryptionEnabled()) {
            result = body.toString();
        } else {
            result = buildPayload(headerMap, body.toString());
        }
        return result;
    }

    private static String buildPayload(final Map<String, String> headerMap, final String rawData) {
        DeviceInfo deviceInfo = ReportManager.getInstance().getDeviceInfo();

        JSONObject resultJson = new JSONObject();
        JsonHelper.putValue(resultJson, NativeStringDecoder.decodeString(new byte[]{}, 51), deviceInfo.getSdkVersion());
        JsonHelper.putValue(resultJson, NativeStringDecoder.decodeString(new byte[]{}, 215), deviceInfo.getAppId());
        JsonHelper.putValue(resultJson, NativeStringDecoder.decodeString(new byte[]{}, 175), EncryptUtils.encode(rawData));
        // The headers map passed here is the one applyHeaders later copies onto the request, so
        // any entries submit places in it reach the server.
        EncryptUtils.submit(deviceInfo.getRequestUrl(), headerMap, resultJson.toString());
        return resultJson.toString();
    }

    private static void send(
            final String link,
            final Map<String, String> headers,
            final String body,
            final ReportCallback callback) {
        OutputStream outputStream = null;
        HttpURLConnection connection = null;

        try {
            URL linkUrl = new URL(link);
            connection = (HttpURLConnection) linkUrl.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod(NativeStringDecoder.decodeString(new byte[]{}, 174));
            connection.setRequestProperty(Base64XorKt.decodeText(new byte[]{}, 249), Base64XorKt.decodeText(new byte[]{}, 57));

            // Connect timeout is 10 s and read timeout is 30 s. A timeout throws into the catch
            // and counts as a failure.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setUseCaches(false);

            applyHeaders(connection, headers);

            connection.connect();

            // An empty or null body writes nothing to the request.
            if (!TextUtils.isEmpty(body)) {
                outputStream = connection.getOutputStream();
                // getBytes() encodes with the platform default charset.
                outputStream.write(body.getBytes());
                outputStream.flush();
            }

            int rc = connection.getResponseCode();
            // Only HTTP 200 has its response read. Any other status counts as a failure and is
            // logged with the code.
            if (rc == 200) {
                InputStream target = connection.getInputStream();
                String responseText = readResponse(target);
                new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 98)).append(responseText);
                SdkUtils.logDebug();
                if (!TextUtils.isEmpty(responseText)) {
                    // A reply that is not valid JSON throws a JSONException into the catch, which
                    // also counts as a failure.
                    JSONObject response = new JSONObject(responseText);
                    // optInt yields 0 when the key is missing, so such a reply counts as a
                    // failure. Only exactly 1 resets the counter and runs the callback.
                    int result = response.optInt(Base64XorKt.decodeText(new byte[]{}, 180));
                    if (result == 1) {
                        failureCount = 0;
                        // The callback runs inside the try. If it throws, the catch still
                        // increments failureCount even though the upload succeeded.
                        callback.onSuccess();
                    } else {
                        failureCount++;
                        new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 234)).append(result);
                        SdkUtils.logDebug();
                    }
                } else {
                    failureCount++;
                    SdkUtils.logDebug();
                }
            } else {
                failureCount++;
                new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 53)).append(rc);
                SdkUtils.logDebug();
            }
        } catch (Exception e) {
            failureCount++;
            SdkUtils.logError();
        } finally {
            // These run on every path, including after an exception thrown before the connection
            // or stream was assigned.
            SdkUtils.disconnectQuietly(connection);
            SdkUtils.closeQuietly(outputStream);
        }
    }

    private static void applyHeaders(HttpURLConnection con, Map<String, String> headerMap) {
        if (null != headerMap && null != con) {
            for (Map.Entry<String, String> enrty : headerMap.entrySet()) {
                con.setRequestProperty(enrty.getKey(), enrty.getValue());
            }
        }
    }

    /**
     * Copies the reader in 1024-char chunks until read returns -1. The finally closes the caller's
     * reader even when reading fails.
     */
    private static String readAll(final Reader reader) throws IOException {
        StringWriter writer = null;
        try {
            writer = new StringWriter();
            char[] buffer = new char[1024];
            while (true) {
                int n = reader.read(buffer);
                if (n == -1) {
                    break;
                }
                writer.write(buffer, 0, n);
            }
            return writer.toString();
        } finally {
            SdkUtils.closeQuietly(reader);
            SdkUtils.closeQuietly(writer);
        }
    }

    /**
     * Returns null on IOException. send treats null like an empty reply through TextUtils.isEmpty
     * and counts a failure.
     */
    private static String readResponse(final InputStream inputStream) {
        try {
            return readStream(inputStream);
        } catch (IOException e) {
            SdkUtils.logError();
        } finally {
            SdkUtils.closeQuietly(inputStream);
        }

        return null;
    }

    /**
     * Decodes the bytes with the default charset through a 1024-char BufferedReader. readAll
     * closes the same reader first, so these closes repeat that step.
     */
    private static String readStream(final InputStream stream) throws IOException {
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            reader = new InputStreamReader(stream);
            bufferedReader = new BufferedReader(reader, 1024);
            return readAll(bufferedReader);
        } finally {
            SdkUtils.closeQuietly(bufferedReader);
            SdkUtils.closeQuietly(reader);
        }
    }
}
