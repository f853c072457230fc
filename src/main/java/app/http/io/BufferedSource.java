package app.http.io;

import java.io.Closeable;
import java.io.IOException;

/** Bytes to be read, all at once. */
public interface BufferedSource extends Closeable {

    byte[] readByteArray() throws IOException;
}
