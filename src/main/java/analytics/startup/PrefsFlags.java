package analytics.startup;

import android.content.Context;

/** Whether request tracing is on: the app's debuggable flag. */
public final class PrefsFlags {
    private PrefsFlags() {
    }

    public static boolean isEnabled(Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
