package app.router.startup.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.lang.reflect.InvocationTargetException;

/**
 * Screen and window utility functions.
 */
public class ScreenUtils {
    public static final int FLAG_BETA = 32;
    public static final int FLAG_ALPHA = 8;

    /**
     * Get the screen width in pixels.
     *
     * @param context the context to use
     * @return the screen width in pixels
     */
    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Remove a view from its parent view group.
     *
     * @param view the view to remove
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup)viewParent).removeView(view);
            }

        }
    }

    /**
     * Get the actual screen height including navigation bars.
     *
     * @param context the context to use
     * @return the real screen height in pixels
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(NativeStringDecoder.decodeString(new byte[] {}, 236));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /** Get the screen height in pixels (excluding status bar). */
    public static int getScreenHeight(Context paramContext) {
        return paramContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Check if device has a specific hardware feature.
     *
     * @param context the context to use
     * @return true if the device has the feature
     */
    public static boolean hasFeature(Context context) {
        String s = normalizeSystemProperty(NativeStringDecoder.decodeString(new byte[] {}, 130));
        return context.getPackageManager().hasSystemFeature(s);
    }

    /**
     * Convert density-independent pixels to pixels.
     *
     * @param context the context to use
     * @param dpValue the dp value to convert
     * @return the pixel value
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * density + 0.5F);
    }

    /**
     * Query a boolean flag through a reflectively loaded class.
     *
     * @param context the context to use
     * @return the flag value, or false if the lookup fails
     */
    public static boolean hasVendorFeature(Context context) {
        boolean result = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> clazz = classLoader.loadClass(NativeStringDecoder.decodeString(new byte[] {}, 102));
            result = (Boolean)clazz.getMethod(Base64XorKt.decodeText(new byte[] {}, 104)).invoke((Object)clazz);
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Get screen height accounting for cropping/notches.
     *
     * <p>Switches the window to immersive fullscreen first. On devices with
     * notches/cutouts, the status bar height is subtracted.</p>
     *
     * @param activity the activity
     * @return screen height in dp
     */
    public static float getUsableHeight(Activity activity) {
        setImmersiveFullscreen(activity);
        int realScreenHeight = getRealScreenHeight(activity);
        return hasAnyCutout(activity) ? px2dp(activity, realScreenHeight - getStatusBarHeight(activity)) : px2dp(activity, realScreenHeight);
    }

    public static int px2dp(Context context, float pixels) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0.0f) {
            density = 1.0f;
        }

        return (int)(pixels / density + 0.5f);
    }

    /**
     * Get the actual screen height/width including navigation bars.
     *
     * @param context the context to use
     * @return array with [width, height] in pixels
     */
    public static int[] getRealScreenSize(Context context) {
        int[] size = new int[] {0, 0};
        if (context == null) {
            return size;
        } else {
            WindowManager windowManager = (WindowManager)context.getSystemService(
                NativeStringDecoder.decodeString(new byte[] {},
                250));
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            size[0] = metrics.widthPixels;
            size[1] = metrics.heightPixels;
            return size;
        }
    }

    /** Check if a system class is available. */
    public static boolean isClassAvailable() {
        try {
            Class.forName(Base64XorKt.decodeText(new byte[] {}, 205));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check if device has any type of display cutout.
     *
     * @param activity the activity
     * @return true if any cutout type is detected
     */
    public static boolean hasAnyCutout(Activity activity) {
        return hasNotch(activity)
            || getSystemPropertyInt(NativeStringDecoder.decodeString(new byte[] {}, 87), activity) == 1
            || hasVendorFeature(activity)
            || hasFeature(activity)
            || hasVendorCutout(activity);
    }

    /**
     * Check if device has vendor cutout flag support.
     *
     * @param context the context to use
     * @return true if vendor cutout flag is supported
     */
    public static boolean hasVendorCutout(Context context) {
        boolean result = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> clazz = classLoader.loadClass(Base64XorKt.decodeText(new byte[] {}, 58));
            result = (Boolean)clazz.getMethod(Base64XorKt.decodeText(new byte[] {}, 154), Integer.TYPE).invoke((Object)clazz, 32);
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Set the size of a view via layout params.
     *
     * @param view the view to modify
     * @param width the new width in pixels
     * @param height the new height in pixels
     */
    public static void setViewSize(View view, int width, int height) {
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
            view.requestLayout();
        }
    }

    /**
     * Calculate height for 16:9 aspect ratio given width.
     *
     * @param context the context to use
     * @param width the width in dp
     * @return the calculated height in pixels
     */
    public static int getHeightFor16x9(Context context, int width) {
        return dp2px(context, width) / 16 * 9;
    }

    /** Get the status bar height. */
    public static float getStatusBarHeight(Context context) {
        int resourceId = context.getApplicationContext().getResources().getIdentifier(Base64XorKt.decodeText(new byte[] {}, 94), NativeStringDecoder.decodeString(new byte[] {}, 111), Base64XorKt.decodeText(new byte[] {}, 219));
        return resourceId > 0 ? (float)context.getApplicationContext().getResources().getDimensionPixelSize(resourceId) : 0.0F;
    }

    public static int getSystemPropertyInt(String key, Activity activity) {
        int value = 0;
        if (isClassAvailable()) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                Class<?> systemPropertiesClass = classLoader.loadClass(Base64XorKt.decodeText(new byte[] {}, 165));
                value = (Integer)systemPropertiesClass.getMethod(NativeStringDecoder.decodeString(new byte[] {}, 0), String.class, Integer.TYPE)
                    .invoke(systemPropertiesClass, new String(key), new Integer(0));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    /** Get the full screen height including status bar. */
    public static int getFullScreenHeight(Context context) {
        float height = (float)getScreenHeight(context);
        float statusBarHeight = getStatusBarHeight(context);
        return (int)(statusBarHeight + height);
    }

    /**
     * Get screen width in density-independent pixels.
     *
     * @param context the context to use
     * @return screen width in dp
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0.0F) {
            density = 1.0F;
        }

        return (float)context.getResources().getDisplayMetrics().widthPixels / density + 0.5F;
    }

    /** Replaces one of two known markers in the input; returns an empty string if neither is present. */
    public static String normalizeSystemProperty(String input) {
        String result = "";
        if (TextUtils.isEmpty(input)) {
            return "";
        } else {
            String primaryReplacement = Base64XorKt.decodeText(new byte[] {}, 238);
            String secondaryReplacement = Base64XorKt.decodeText(new byte[] {}, 36);
            if (input.contains(Base64XorKt.decodeText(new byte[] {}, 188))) {
                result = input.replace(Base64XorKt.decodeText(new byte[] {}, 207), primaryReplacement);
            } else if (input.contains(NativeStringDecoder.decodeString(new byte[] {}, 232))) {
                result = input.replace(Base64XorKt.decodeText(new byte[] {}, 8), secondaryReplacement);
            }

            return result;
        }
    }

    /**
     * Set immersive fullscreen mode on activity window.
     *
     * @param activity the activity
     */
    public static void setImmersiveFullscreen(Activity activity) {
        if (activity == null) {
            return;
        } else {
            try {
                activity.getWindow().getDecorView().setSystemUiVisibility(3842);
                activity.getWindow().addFlags(134217728);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Check if device has a notch using newer Display/Window insets API.
     *
     * @param activity the activity
     * @return true if a notch is detected
     */
    public static boolean hasNotch(Activity activity) {
        boolean result = false;
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion >= 28) {
            try {
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
                result = cutout != null;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        return result;
    }
}
