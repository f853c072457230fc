package app.http.cookie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The content a request sends. */
public abstract class RequestBody {

    public abstract MediaType contentType();

    public abstract void writeTo(OutputStream sink) throws IOException;

    public static RequestBody create(final MediaType contentType, String content) {
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        final byte[] bytes = content.getBytes(charset);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public void writeTo(OutputStream sink) throws IOException {
                sink.write(bytes);
            }
        };
    }

    okhttp3.RequestBody toOkHttp() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        writeTo(buffer);
        MediaType type = contentType();
        return okhttp3.RequestBody.create(type == null ? null : type.type, buffer.toByteArray());
    }
}
