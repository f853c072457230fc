package app.cache.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;

/** Screen size and density, read once from a context, and dp/px conversions. */
public final class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    public static float density = 1f;

    private ScreenUtil() {
    }

    public static void initScreenMetrics(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public static void init(Context context) {
        initScreenMetrics(context);
    }

    public static void initScreenSize(Context context) {
        initScreenMetrics(context);
    }

    public static void loadMetrics(Context context) {
        initScreenMetrics(context);
    }

    public static void measure(Context context) {
        initScreenMetrics(context);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / density + 0.5f);
    }

    public static int getScreenShortSide(Context context) {
        initScreenMetrics(context);
        return Math.min(screenWidth, screenHeight);
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    /** Widens the area that takes touches for [view] by [extra] pixels on each side. */
    public static void expandTouchArea(final View view, final int extra) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.inset(-extra, -extra);
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
