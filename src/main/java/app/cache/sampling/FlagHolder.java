/*
 * Holds one process-wide on/off switch, false until set, read and written through the single
 * INSTANCE.
 */
package app.cache.sampling;

public final class FlagHolder {
    public static final FlagHolder INSTANCE;
    /**
     * Static, so the value belongs to the class rather than to INSTANCE.
     */
    private static boolean enabled;

    private FlagHolder() {
    }

    static {
        FlagHolder flagHolder = new FlagHolder();
        INSTANCE = flagHolder;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
