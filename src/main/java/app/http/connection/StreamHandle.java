package app.http.connection;

import app.http.exchange.StreamCodec;

/** What a started call holds: its exchange (codec) or, before one is made, its connection; cancel marks it under the lock. */
public final class StreamHandle {
    public final Object lock = new Object();
    public boolean canceled;
    public StreamCodec codec;
    public PooledConnection connection;

    public StreamHandle(StreamCodec codec) {
        this.codec = codec;
    }
}
