/*
 * OkHttp interceptor that adds configured headers to every request and, when enabled, logs the
 * request and response through HttpLogPrinter with the elapsed time. InterceptorBuilder holds the
 * settings, and build() passes the builder itself in, so enabled is copied once while headers and
 * body level are read from the builder on every call. Bodies whose media subtype contains one of
 * four decoded strings are logged in full. A logged response body is read, reformatted and
 * replaced, so downstream code reads the formatted text.
 */
package app.net.logging.sink;

import android.text.TextUtils;
import android.util.Log;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    /**
     * Live reference to the builder, so later changes to its headers, body level, tags or sink
     * affect this interceptor.
     */
    private InterceptorBuilder config;
    /**
     * Snapshot of the builder's flag taken at build time; calling setEnabled after build() does
     * not change it.
     */
    private boolean enabled;

    private LoggingInterceptor(InterceptorBuilder config) {
        this.config = config;
        this.enabled = InterceptorBuilder.isEnabled(config);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Configured headers come first, then each original name is re-added with
        // headers.get(name), which yields only its last value. Example: config X-A: 1 plus request
        // X-A: 2 and X-A: 3 gives X-A: 1 and X-A: 3.
        if (config.buildHeaders().size() > 0) {
            final Headers headers = request.headers();
            final Set<String> names = headers.names();
            final Iterator<String> iterator = names.iterator();

            final Request.Builder builder = request.newBuilder();
            builder.headers(config.buildHeaders());
            while (iterator.hasNext()) {
                String name = iterator.next();
                builder.addHeader(name, headers.get(name));
            }

            request = builder.build();
        }

        // Headers are merged even when logging is off; only the logging is skipped.
        if (!enabled || config.getBodyLevel() == AdBase.NONE)
            return chain.proceed(request);

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        // Request has no body
        if (!hasRequestBody) {
            HttpLogPrinter.logRequest(config, request);
        } else {
            // Request has a body
            MediaType mediaType = request.body().contentType();

            String subtype = null;
            if (mediaType != null) {
                subtype = mediaType.subtype();
            }

            // The test is a substring match on the subtype. A null media type falls back to
            // logRequest without the body.
            if (subtype != null && (subtype.contains(Base64XorKt.decodeText(new byte[]{}, 176)) ||
                    subtype.contains(Base64XorKt.decodeText(new byte[]{}, 130)) ||
                    subtype.contains(Base64XorKt.decodeText(new byte[]{}, 207)) ||
                    subtype.contains(NativeStringDecoder.decodeString(new byte[]{}, 35)))) {
                HttpLogPrinter.logBodyRequest(config, request);
            } else {
                HttpLogPrinter.logRequest(config, request);
            }
        }

        // Timing starts after request logging, so tookMs covers chain.proceed plus the segment
        // lookup below.
        final long startNs = System.nanoTime();
        Response response = chain.proceed(request);

        List<String> segmentList = new ArrayList<>();
        // When a tag is set it must be a Request, or the cast throws ClassCastException. Otherwise
        // an empty list is passed to the response log.
        if (request.tag() != null) {
            segmentList = ((Request)request.tag()).url().encodedPathSegments();
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        String headers = response.headers().toString();
        int code = response.code();
        boolean isSuccessful = response.isSuccessful();

        ResponseBody responseBody = response.body();
        MediaType contentType = responseBody.contentType();
        String subtype = null;
        if (contentType != null) {
            subtype = contentType.subtype();
        }

        if (subtype != null && (subtype.contains(NativeStringDecoder.decodeString(new byte[]{}, 2)) ||
                subtype.contains(NativeStringDecoder.decodeString(new byte[]{}, 251)) ||
                subtype.contains(Base64XorKt.decodeText(new byte[]{}, 202)) ||
                subtype.contains(Base64XorKt.decodeText(new byte[]{}, 237)))) {
            String body = null;
            ResponseBody newResponseBody = null;
            try {
                // string() reads the whole body into memory and consumes it, which is why a new
                // ResponseBody is built from the formatted text for the returned response.
                body = HttpLogPrinter.formatBody(responseBody.string());
                HttpLogPrinter.logResponseBody(config, tookMs, isSuccessful, code, headers, body, segmentList);
                newResponseBody = ResponseBody.create(contentType, body);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response.newBuilder()
                    .body(newResponseBody)
                    .build();
        } else {
            // Bodies that don't match are never read, so the original response is returned
            // untouched.
            HttpLogPrinter.logResponse(config, tookMs, isSuccessful, code, headers, segmentList);
            return response;
        }
    }

    public static class InterceptorBuilder {

        /**
         * Static, so setDefaultTag on any builder changes the fallback tag for every builder and
         * interceptor.
         */
        private static String DEFAULT_TAG = Base64XorKt.decodeText(new byte[]{}, 10);
        private String requestTag;
        private String responseTag;
        private Headers.Builder headers;
        private LogSink sink;
        /**
         * Defaults: Log.INFO level and BASIC body logging.
         */
        private int level = Log.INFO;
        private AdBase bodyLevel = AdBase.BASIC;
        /**
         * False until setEnabled(true), so a builder built without it produces an interceptor that
         * never logs.
         */
        private boolean enabled;

        public InterceptorBuilder() {
            headers = new Headers.Builder();
        }

        /**
         * Sets DEFAULT_TAG to use on request and response logs if no requestTag or responseTag is set.
         * <p>
         * @param defaultTag tag
         */
        public InterceptorBuilder setDefaultTag(String defaultTag) {
            DEFAULT_TAG = defaultTag;
            return this;
        }

        /**
         * Adds a header that is set on every request.
         *
         * @param name  name
         * @param value value
         */
        public InterceptorBuilder addHeader(String name, String value) {
            // Headers.Builder.set replaces any earlier value of the same name, so each name keeps
            // one value here.
            headers.set(name, value);
            return this;
        }

        /**
         * Sets LogSink to use.
         *
         * @param loggingSink the log sink
         */
        public InterceptorBuilder setSink(LogSink loggingSink) {
            this.sink = loggingSink;
            return this;
        }

        /**
         * Enable Logging.
         *
         * @param enabled true to enable.
         */
        public InterceptorBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Read once by the LoggingInterceptor constructor.
         */
        public static boolean isEnabled(InterceptorBuilder builder) {
            return builder.enabled;
        }

        /**
         * @param requestTag tag
         */
        public InterceptorBuilder setRequestTag(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        /**
         * @param responseTag tag
         */
        public InterceptorBuilder setResponseTag(String responseTag) {
            this.responseTag = responseTag;
            return this;
        }

        /**
         * Null when setSink was never called.
         */
        public LogSink getSink() {
            return sink;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Sets the log level.
         *
         * @param level the log level
         */
        public InterceptorBuilder setLevel(int level) {
            this.level = level;
            return this;
        }


        public AdBase getBodyLevel() {
            return bodyLevel;
        }

        /**
         * Sets the body level.
         *
         * @param body the body level; {@link AdBase#NONE} turns request and response logging off
         */
        public InterceptorBuilder setBodyLevel(AdBase body) {
            this.bodyLevel = body;
            return this;
        }

        /**
         * Builds a fresh Headers from the builder on each call; intercept calls it twice per
         * request.
         */
        public Headers buildHeaders() {
            return headers.build();
        }

        /**
         * A null or empty specific tag falls back to the static DEFAULT_TAG.
         */
        public String tagFor(boolean request) {
            if (request)
                return TextUtils.isEmpty(requestTag) ? DEFAULT_TAG : requestTag;
            return TextUtils.isEmpty(responseTag) ? DEFAULT_TAG : responseTag;

        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }

}
