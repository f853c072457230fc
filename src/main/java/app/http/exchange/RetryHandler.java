package app.http.exchange;

import app.http.connection.StreamHandle;

/** A call's cancel state: whether it was cancelled, and the exchange it runs on once it has started. */
public final class RetryHandler {
    public volatile boolean canceled;
    public volatile StreamHandle streamHandle;
}
