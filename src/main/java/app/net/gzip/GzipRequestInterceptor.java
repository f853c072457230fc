/*
 * Compresses outgoing OkHttp request bodies with gzip. intercept passes through requests that have
 * no body or already carry one particular header; otherwise it sets a header and swaps in a
 * wrapper body whose writeTo streams the original body through a GzipSink.
 */
package app.net.gzip;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipRequestInterceptor implements Interceptor {

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {

            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing writes the gzip trailer, so the compressed body is complete only after
                // this call.
                gzipSink.close();
            }

            @Override
            public long contentLength() {
                // -1 reports an unknown length, since the compressed size exists only after
                // writing; OkHttp then sends the body without a fixed length.
                return -1;
            }
        };
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (originalRequest.body() == null || originalRequest.header(NativeStringDecoder.decodeString(new byte[]{}, 25)) != null) {
            return chain.proceed(originalRequest);
        }

        Request compressedRequest = originalRequest.newBuilder()
                .header(NativeStringDecoder.decodeString(new byte[]{}, 192), Base64XorKt.decodeText(new byte[]{}, 239))
                .method(originalRequest.method(), gzip(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }

}
