package app.util.device.info;

import android.util.Log;

/** The event SDK's debug log. */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
