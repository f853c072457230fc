package app.io;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** A buffered wrapper over an opened stream. */
public final class InputWrapper extends BufferedInputStream {
    public InputWrapper(InputStream in) {
        super(in);
    }
}
