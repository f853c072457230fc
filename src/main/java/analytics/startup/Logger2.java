package analytics.startup;

import android.util.Log;

/** The event SDK's own log: its lines go out only while {@link #debugEnabled} is on, errors always. */
public final class Logger2 {
    private static final String TAG = Logger2.class.getSimpleName();

    public static boolean debugEnabled;

    private Logger2() {
    }

    public static void log(String message, Throwable error) {
        if (debugEnabled) {
            Log.d(TAG, message, error);
        }
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
