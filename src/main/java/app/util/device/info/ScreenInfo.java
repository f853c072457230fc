package app.util.device.info;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen, as the event SDK's request parameters give it. */
public final class ScreenInfo {
    private ScreenInfo() {
    }

    /** Width x height in pixels. */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static int getDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
