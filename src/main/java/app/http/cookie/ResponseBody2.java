package app.http.cookie;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.http.io.BufferedSource;
import app.http.io.EventHandler;

/** A response's content, read in full. */
public class ResponseBody2 implements Closeable {

    public final MediaType contentType;
    public final byte[] bytes;

    public ResponseBody2(MediaType contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public MediaType contentType() {
        return contentType;
    }

    public long contentLength() {
        return bytes.length;
    }

    public BufferedSource source() {
        EventHandler buffer = new EventHandler();
        buffer.write(bytes, 0, bytes.length);
        return buffer;
    }

    public String readText() {
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        return new String(bytes, charset);
    }

    @Override
    public void close() {
    }
}
