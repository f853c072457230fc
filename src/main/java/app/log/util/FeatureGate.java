package app.log.util;

import android.content.Context;

import app.util.ProcessUtils2;

/** Whether the content SDK's per-process monitor runs here: only in the app's main process. */
public class FeatureGate {

    public static boolean isEnabled(Context context) {
        return ProcessUtils2.INSTANCE.isMainProcess(context);
    }
}
