package app.util.device.info;

import android.content.Context;
import android.util.Log;

/** The event SDK's debug log; once made ([init]) it keeps the app it logs for, which each event carries. */
public final class SdkLogger {
    public static volatile SdkLogger instance;
    public final String config;
    private volatile boolean started;

    private SdkLogger(String config) {
        this.config = config;
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SdkLogger(context.getPackageName());
        }
    }

    public static void start(Context context) {
        if (!instance.started) {
            instance.started = true;
            logDebug(SdkLogger.class.getSimpleName(), instance.config);
        }
    }
}
