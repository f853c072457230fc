package app.io;

import java.io.DataInputStream;
import java.io.InputStream;

/** Reads big-endian ints and whole byte runs from a stream. */
public final class DataReader extends DataInputStream {
    public DataReader(InputStream in) {
        super(in);
    }
}
