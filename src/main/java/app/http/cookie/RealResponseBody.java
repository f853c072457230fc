package app.http.cookie;

import java.io.IOException;

import app.http.io.BufferedSource;

/** A response's content read from a source. */
public final class RealResponseBody extends ResponseBody2 {

    public RealResponseBody(MediaType contentType, long contentLength, BufferedSource source) throws IOException {
        super(contentType, source.readByteArray());
    }
}
