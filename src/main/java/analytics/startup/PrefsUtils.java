package analytics.startup;

/** String helpers of the event SDK's log lines. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}
