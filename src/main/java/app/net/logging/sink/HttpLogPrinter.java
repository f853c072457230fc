package app.net.logging.sink;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/** Writes the lines {@link LoggingInterceptor} logs for a request and its response to the builder's sink. */
final class HttpLogPrinter {

    private HttpLogPrinter() {
    }

    static void logRequest(LoggingInterceptor.InterceptorBuilder builder, Request request) {
        print(builder, true, request.method() + " " + request.url() + headersOf(builder, request.headers().toString()));
    }

    static void logBodyRequest(LoggingInterceptor.InterceptorBuilder builder, Request request) {
        String body = "";
        RequestBody requestBody = request.body();
        if (requestBody != null && builder.getBodyLevel() == AdBase.BODY) {
            try {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                body = "\n" + formatBody(buffer.readUtf8());
            } catch (IOException e) {
                body = "\n" + e;
            }
        }
        print(builder, true, request.method() + " " + request.url() + headersOf(builder, request.headers().toString()) + body);
    }

    static void logResponse(LoggingInterceptor.InterceptorBuilder builder, long tookMs, boolean isSuccessful, int code,
                            String headers, List<String> segments) {
        print(builder, false, statusOf(segments, code, isSuccessful, tookMs) + headersOf(builder, headers));
    }

    static void logResponseBody(LoggingInterceptor.InterceptorBuilder builder, long tookMs, boolean isSuccessful, int code,
                                String headers, String body, List<String> segments) {
        String text = builder.getBodyLevel() == AdBase.BODY ? "\n" + body : "";
        print(builder, false, statusOf(segments, code, isSuccessful, tookMs) + headersOf(builder, headers) + text);
    }

    /** Indents a JSON object or array; other text is returned as it is. */
    static String formatBody(String body) {
        try {
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(2);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
            // not JSON after all
        }
        return body;
    }

    private static String statusOf(List<String> segments, int code, boolean isSuccessful, long tookMs) {
        return "/" + String.join("/", segments) + " " + code + (isSuccessful ? " OK" : " FAILED") + " (" + tookMs + "ms)";
    }

    private static String headersOf(LoggingInterceptor.InterceptorBuilder builder, String headers) {
        return builder.getBodyLevel() == AdBase.BODY && !headers.isEmpty() ? "\n" + headers.trim() : "";
    }

    private static void print(LoggingInterceptor.InterceptorBuilder builder, boolean request, String message) {
        LogSink sink = builder.getSink() != null ? builder.getSink() : LogSink.DEFAULT;
        sink.log(builder.getLevel(), builder.tagFor(request), message);
    }
}
