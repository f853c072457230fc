/*
 * Wraps one shared OkHttpClient to send GET, JSON POST, form POST and multipart POST requests,
 * plus a streaming download. Each request method builds a Request, adds caller headers that
 * replace same-named ones, runs the call synchronously on the calling thread, and copies the
 * status into an HttpResult whose content is the body text. Request failures are caught and turned
 * by handleException into an SDK error code and message rather than thrown, except in
 * downloadUrlToStream, which lets exceptions reach its caller. The client is created once during
 * class initialization with a DirectDns resolver.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.config.GlobalConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.ExceptionUtils;
import com.x.q.NativeStringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import app.util.crypto.Base64XorKt;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 基于 OkHttp 的网络请求工具
 */
public final class HttpHelper2 {

    /**
     * Compiled once and matched case-insensitively; handleException takes capture group 1 as a
     * numeric HTTP status found in an exception message.
     */
    private static final Pattern statusCodePattern = Pattern.compile(NativeStringDecoder.decodeString(new byte[]{}, 40), Pattern.CASE_INSENSITIVE);
    /**
     * Public and mutable: readBody decodes every text response with whatever value this holds at
     * the moment of the call.
     */
    public static String charset = NativeStringDecoder.decodeString(new byte[]{}, 105);

    /**
     * Runs during class initialization while client is still null, so buildClient's null check
     * passes and a new client is built.
     */
    public static OkHttpClient client = buildClient();

    /**
     * Created on the first getClient call made in debug mode and reused afterwards.
     */
    private static OkHttpClient clientCopy = null;

    public static OkHttpClient getClient() {
        if (GlobalConfig.isDebug) {
            // 调试模式下使用单独的 client 副本
            if (clientCopy == null) {
                // newBuilder() keeps the original's settings and shares its connection pool and
                // dispatcher.
                clientCopy = client.newBuilder().build();
            }
            return clientCopy;
        }
        return client;
    }

    private static OkHttpClient buildClient() {
        // A second call returns the existing client unchanged.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(3000L, TimeUnit.MILLISECONDS)
                    .readTimeout(6000L, TimeUnit.MILLISECONDS)
                    .connectionSpecs(Arrays.asList(
                            ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
            // If installing the custom resolver fails, the error is logged and the client is still
            // built with OkHttp's default DNS.
            try {
                builder.dns(new DirectDns());
            } catch (Throwable e) {
                LogManager.printStackTrace(e);
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * 请求 GET，按需将响应内容转换为字符串
     */
    public static HttpResult requestGet(String url, @Nullable Map<String, String> headers, boolean isConvertToString) {
        HttpResult result = new HttpResult();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addCommonHeaders(builder);
            addHeaders(builder, headers);
            final Request request = builder.build();

            // execute() blocks the calling thread until the response headers arrive.
            final Response response = getClient().newCall(request).execute();

            result.code = response.code();
            // code and httpCode both start as the HTTP status. handleException may later overwrite
            // code with an SDK error code but keeps httpCode, because it only parses a status when
            // httpCode is still -1.
            result.httpCode = result.code;

            // When false, the body is not read and content is the empty string.
            if (isConvertToString) {
                result.content = readBody(response);
            } else {
                result.content = "";
            }

        } catch (Exception e) {
            handleException(result, e);
        }
        return result;
    }

    /**
     * set okhttp form data body
     */
    private static void setFormBody(Request.Builder builder, Map<String, String> paramMap) {
        // A null or empty map sets no body, so the builder keeps its default GET method.
        FormBody body = null;
        if (paramMap != null && !paramMap.isEmpty()) {
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                if (entry == null) {
                    continue;
                }
                try {
                    // Values are URL-encoded by encode and added with addEncoded, so FormBody does
                    // not encode them again, e.g. "a b" goes out as "a+b"; keys are passed as
                    // given. An entry that throws is dropped silently.
                    formBodyBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
                } catch (Exception ignored) {
                }
            }
            body = formBodyBuilder.build();
        }
        if (builder != null && body != null) {
            builder.post(body);
        }
    }

    /**
     * 请求 GET 并将响应内容转换为字符串
     */
    public static HttpResult doGet(String url, @Nullable Map<String, String> headers) {
        return requestGet(url, headers, true);
    }

    /**
     * request POST
     */
    public static HttpResult doPost(String url, Map<String, String> headers, JSONObject paramJson) {
        HttpResult result = new HttpResult();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addCommonHeaders(builder);
            addHeaders(builder, headers);
            // json.toString() is called without a null check, so a null paramJson throws here and
            // is reported through handleException as a network error.
            setJsonBody(builder, paramJson);

            final Request request = builder.build();
            final Response response = getClient().newCall(request).execute();

            result.code = response.code();
            result.httpCode = result.code;
            result.content = readBody(response);
        } catch (Exception e) {
            handleException(result, e);
        }
        return result;
    }

    /**
     * download file to outputStream
     *
     * @return true once the response body has been processed
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long maxStreamLength, @Nullable AdHttpResponseListener responseListener) throws IOException {

        HttpResult result = new HttpResult();
        Request.Builder builder = new Request.Builder().url(url);

        // Fixed headers go through addHeaders so they replace any common header of the same name.
        Map<String, String> headers = new HashMap<>();
        headers.put(Base64XorKt.decodeText(new byte[]{}, 240), NativeStringDecoder.decodeString(new byte[]{}, 253));
        headers.put(Base64XorKt.decodeText(new byte[]{}, 20), Base64XorKt.decodeText(new byte[]{}, 55));
        headers.put(NativeStringDecoder.decodeString(new byte[]{}, 254), Base64XorKt.decodeText(new byte[]{}, 64));

        addCommonHeaders(builder);
        addHeaders(builder, headers);
        final Request request = builder.build();

        // Unlike the other request methods, nothing here is caught: network errors propagate to
        // the caller as exceptions.
        final Response response = getClient().newCall(request).execute();
        result.code = response.code();
        result.httpCode = result.code;

        // Only exactly 200 is streamed; any other status, including other 2xx codes, throws
        // FileNotFoundException carrying the URL.
        if (response.code() == 200) {
            writeBodyToStream(response, outputStream, maxStreamLength, responseListener);
        } else {
            throw new FileNotFoundException(url);
        }
        // Returns true whenever no exception was thrown, including when the listener or length
        // limit stopped the copy early.
        return true;
    }

    private static String encode(String params) {
        // Null or empty values become "", so the key is still posted with an empty value.
        if (TextUtils.isEmpty(params)) {
            return "";
        }
        try {
            // An UnsupportedEncodingException is logged and "" returned instead of the value.
            return URLEncoder.encode(params, NativeStringDecoder.decodeString(new byte[]{}, 112));
        } catch (UnsupportedEncodingException e) {
            LogManager.printStackTrace(e);
        }
        return "";
    }

    /**
     * get content length from response, -1 if missing or invalid
     */
    private static long parseContentLength(Response response) {
        // A missing header gives null, and Long.parseLong(null) throws NumberFormatException,
        // caught here; "1024" yields 1024 while "abc" or an absent header yields -1.
        final String lengthStr = response.header(NativeStringDecoder.decodeString(new byte[]{}, 163));
        try {
            return Long.parseLong(lengthStr);
        } catch (Throwable e) {
            return -1;
        }
    }

    private static void addCommonHeaders(Request.Builder builder) {
        // addHeader appends, and addHeaders later removes by name before adding, so caller headers
        // with these names replace them.
        builder.addHeader(Base64XorKt.decodeText(new byte[]{}, 86), ConnectionHelper.getUserAgent());
        builder.addHeader(Base64XorKt.decodeText(new byte[]{}, 195), ConnectionHelper.getClientInfo());
        builder.addHeader(NativeStringDecoder.decodeString(new byte[]{}, 125), ConnectionHelper.getAppInfo());
    }

    /**
     * request POST
     */
    public static HttpResult doPost(String url, Map<String, String> headers, Map<String, String> params) {
        HttpResult result = new HttpResult();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addCommonHeaders(builder);
            addHeaders(builder, headers);
            // With null or empty params no body is attached, so the request goes out as GET
            // despite this being a POST method.
            setFormBody(builder, params);

            final Request request = builder.build();
            final Response response = getClient().newCall(request).execute();

            result.code = response.code();
            result.httpCode = result.code;
            result.content = readBody(response);
        } catch (Exception e) {
            handleException(result, e);
        }
        return result;
    }

    /**
     * 记录异常，并设置错误码和错误信息
     */
    private static void handleException(@NonNull HttpResult result, Exception e) {
        // The exception is kept on the result so callers can inspect it beyond the code and
        // message.
        result.exception = e;

        // 如果还没设置http status code，而且当时的异常也提供了http status code，那就使用此status code
        if (result.httpCode == -1) {
            if (e instanceof IOException) {
                final String msg = e.getMessage();
                if (msg != null) {
                    final Matcher matcher = statusCodePattern.matcher(msg);

                    if (matcher.find()) {
                        try {
                            result.httpCode = Integer.parseInt(matcher.group(1));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        // A timeout maps to the TIMEOUT error. Any other exception maps to NETWORK_ERROR, with its
        // message followed by a separator and the full stack trace.
        if (e instanceof SocketTimeoutException) {
            result.code = NetworkError.TIMEOUT.errorCode;
            result.content = NetworkError.TIMEOUT.msg;
        } else {
            result.code = NetworkError.NETWORK_ERROR.errorCode;
            result.content = NetworkError.NETWORK_ERROR.msg + Base64XorKt.decodeText(new byte[]{}, 112) + ExceptionUtils.getStackTraceString(e);
        }
        // The stack trace is printed only when GlobalConfig.isDebug is set.
        if (GlobalConfig.isDebug) {
            LogManager.printStackTraceOnly(e);
        }
    }

    /**
     * request POST
     */
    public static HttpResult doPost(String url, Map<String, String> headers, AdHttpBodyBuilder builder) {
        HttpResult result = new HttpResult();
        try {
            // With a null body builder no parts are added, and OkHttp's MultipartBody.build()
            // throws on zero parts; that error is caught and reported as a network error.
            final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (builder != null) {
                builder.buildFormData(new AdHttpFormDataBuilder() {
                    @Override
                    public void addFormDataPart(String key, String value) {
                        multipartBuilder.addFormDataPart(key, value);
                    }

                    @Override
                    public void addFormDataPart(String key, String fileName, String contentType, byte[] data) {
                        // An unparsable contentType makes MediaType.parse return null, and the
                        // part is then sent without a Content-Type.
                        final RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), data);
                        multipartBuilder.addFormDataPart(key, fileName, requestBody);
                    }
                });
            }
            final MultipartBody body = multipartBuilder.build();
            final Request.Builder requestBuilder = new Request.Builder().url(url)
                    .post(body);

            // Only caller headers are applied here; addCommonHeaders is not called for multipart
            // requests.
            addHeaders(requestBuilder, headers);
            final Request request = requestBuilder.build();
            final Response response = getClient().newCall(request).execute();
            result.code = response.code();
            result.httpCode = result.code;
            result.content = readBody(response);
        } catch (Exception e) {
            handleException(result, e);
        }
        return result;

    }

    private static void addHeaders(Request.Builder builder, @Nullable Map<String, String> headers) {
        if (builder != null && headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry == null) {
                    continue;
                }
                try {
                    // Removing first makes the map's value replace both common headers and earlier
                    // entries of that name. Names or values OkHttp rejects throw and are skipped
                    // silently.
                    builder.removeHeader(entry.getKey());
                    builder.addHeader(entry.getKey(), entry.getValue());
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static void setJsonBody(Request.Builder builder, JSONObject json) {
        final MediaType mediaType = MediaType.parse(NativeStringDecoder.decodeString(new byte[]{}, 239));
        final String content = json.toString();
        // post() switches the builder's method to POST with this body.
        builder.post(RequestBody.create(mediaType, content));
    }

    /**
     * get response body as a String, lines joined without line breaks
     */
    private static String readBody(Response response) throws IOException {

        final StringBuilder stringBuilder = new StringBuilder();
        InputStream stream = null;
        InputStream gzipStream = null;
        InputStreamReader streamReader = null;
        BufferedReader streamBufferedReader = null;
        try {
            stream = response.body().byteStream();

            // Every value of the header is checked, and a case-insensitive match against the
            // single expected token marks the body as gzip.
            final List<String> encodings = response.headers(NativeStringDecoder.decodeString(
                    new byte[]{73, 38, 74, 51, 94, 14, 104, -18, -117, -119, -40, 46, 2, 33, 45, -35}, 93));
            boolean isGzip = false;
            if (encodings != null) {
                for (String encoding : encodings) {
                    if (NativeStringDecoder.decodeString(new byte[]{}, 158).equalsIgnoreCase(encoding)) {
                        isGzip = true;
                        break;
                    }
                }
            }
            if (isGzip) {
                // GZIPInputStream reads the gzip header in its constructor, so a body that is not
                // gzip data throws IOException here.
                gzipStream = new GZIPInputStream(stream);
            }

            streamReader = new InputStreamReader(isGzip ? gzipStream : stream, charset);
            // The reader buffer is only 8 characters, so the body is pulled in very small chunks.
            streamBufferedReader = new BufferedReader(streamReader, 8);
            String line;
            // readLine drops line terminators, so a body "a\nb" becomes "ab".
            while ((line = streamBufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } finally {
            // Closed in finally, outermost wrapper first, so the response stream is released even
            // when reading throws.
            IoUtils.closeQuietly(streamBufferedReader);
            IoUtils.closeQuietly(streamReader);
            IoUtils.closeQuietly(gzipStream);
            IoUtils.closeQuietly(stream);
        }
        return stringBuilder.toString();
    }

    /**
     * @param outputStream       输出流
     * @param maxStreamLength    最大流的限制
     * @param adHttpResponseListener 流的回调接口
     * @return 处理完成后返回 true
     */
    private static boolean writeBodyToStream(Response response, OutputStream outputStream, long maxStreamLength, AdHttpResponseListener adHttpResponseListener) throws IOException {

        InputStream stream = null;
        InputStream gzipStream = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;

        try {
            // The listener is told the response started before any body bytes are read.
            AdHttpResponseHelper.notifyResponseStart(adHttpResponseListener);
            stream = response.body().byteStream();

            final List<String> encodings = response.headers(Base64XorKt.decodeText(new byte[]{}, 49));
            // -1 when the length is missing or invalid; this value is passed to every progress
            // callback as the total.
            final long contentLength = parseContentLength(response);
            boolean isGzip = false;
            if (encodings != null) {
                for (String encoding : encodings) {
                    if (NativeStringDecoder.decodeString(new byte[]{}, 107).equalsIgnoreCase(encoding)) {
                        isGzip = true;
                        break;
                    }
                }
            }

            if (isGzip) {
                gzipStream = new GZIPInputStream(stream);
            }

            bufferedInputStream = new BufferedInputStream((isGzip ? gzipStream : stream));

            final byte[] buffer = new byte[1024];
            int len;
            long currentLength = 0;
            // The sign of maxStreamLength picks the mode. Positive reads and counts without
            // writing, zero reads nothing, and negative copies to outputStream.
            if (maxStreamLength > 0) {
                // 只读取并回调进度，超过最大长度时停止
                while ((len = bufferedInputStream.read(buffer)) != -1) {
                    currentLength = currentLength + len;
                    AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, currentLength, contentLength);
                    // The limit is checked after each chunk, so with full 1024-byte reads and a
                    // limit of 1500 the loop stops at 2048 bytes.
                    if (currentLength > maxStreamLength) {
                        break;
                    }
                }
            } else if (maxStreamLength < 0) {
                // 写入输出流，回调返回 true 时停止
                if (outputStream != null) {
                    // A null outputStream still drains the body and reports progress, but writes
                    // nothing.
                    bufferedOutputStream = new BufferedOutputStream(outputStream);
                }
                while ((len = bufferedInputStream.read(buffer)) != -1) {
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(buffer, 0, len);
                    }
                    currentLength = currentLength + len;
                    // A true return from the progress callback stops the copy early.
                    if (AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, currentLength, contentLength)) {
                        break;
                    }
                }
                if (bufferedOutputStream != null) {
                    // Flushed before the finally block closes the stream, so buffered bytes are
                    // written first.
                    bufferedOutputStream.flush();
                }
            }
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
            // Closing the BufferedOutputStream also closes the caller's outputStream.
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(gzipStream);
            IoUtils.closeQuietly(stream);
        }
        return true;
    }

}
