package app.http.io;

import java.io.ByteArrayOutputStream;

/** A buffer in memory: written to as a stream, read out as a source (reading empties it). */
public class EventHandler extends ByteArrayOutputStream implements BufferedSource {

    @Override
    public synchronized byte[] readByteArray() {
        byte[] bytes = toByteArray();
        reset();
        return bytes;
    }
}
