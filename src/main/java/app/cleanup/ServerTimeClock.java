package app.cleanup;

import android.content.Context;

import app.cache.util.SpHelper;

/** The server's clock: local time plus the offset taken from the last response that carried the server time. */
public final class ServerTimeClock {
    public static final ServerTimeClock INSTANCE = new ServerTimeClock();

    /** Where the offset is kept. */
    public SpHelper prefs;
    /** Server time minus local time, in milliseconds. */
    public volatile long offsetMillis;

    private ServerTimeClock() {
        try {
            prefs = SpHelper.getInstance("server_time", Context.MODE_PRIVATE);
        } catch (RuntimeException e) {
            prefs = null;
        }
    }

    public long now() {
        return System.currentTimeMillis() + offsetMillis;
    }
}
