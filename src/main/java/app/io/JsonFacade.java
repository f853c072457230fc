package app.io;

import java.io.InputStream;

/** Opens a stream for reading with the given options. */
public final class JsonFacade {
    private JsonFacade() {
    }

    public static InputStream fromStream(InputStream in, JsonOptions options) {
        return in;
    }
}
