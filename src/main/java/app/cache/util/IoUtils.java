package app.cache.util;

import java.io.Closeable;

/** Closes streams whose close failure the caller has no use for. */
public final class IoUtils {

    private IoUtils() {
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignore) {
            }
        }
    }
}
