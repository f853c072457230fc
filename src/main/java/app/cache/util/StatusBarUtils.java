/*
 * Controls the status bar of an activity window: light or dark icons, background color and height.
 * setLightStatusBarMode picks a path from build properties. When the fingerprint, incremental
 * version or display string match decoded markers, it flips a bit in a declared LayoutParams field
 * by reflection. Otherwise it loads a class by name and reads a version string, and if its number
 * is at least 6 it invokes a window method by reflection. Every path then sets or clears the
 * standard light-status-bar visibility flag.
 */
package app.cache.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public final class StatusBarUtils {

    /**
     * Passing false clears light mode through the same routine that setLightStatusBar calls with
     * true.
     */
    public static void clearLightStatusBar(@NonNull Activity activity) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        setLightStatusBarMode(weakReference.get().getWindow(), false);
    }

    /**
     * getStatusBarHeight
     */
    public static int getStatusBarHeight(Context context) {
        // The resource name, type and package come from decoded strings. If no such resource
        // exists, getIdentifier returns 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier(
                NativeStringDecoder.decodeString(new byte[]{}, 156),
                NativeStringDecoder.decodeString(new byte[]{}, 111),
                NativeStringDecoder.decodeString(new byte[]{}, 255)
        );
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * setLightStatusBar
     */
    public static void setLightStatusBar(@NonNull Activity activity) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        setLightStatusBarMode(weakReference.get().getWindow(), true);
    }

    /**
     * setStatusBarColor
     */
    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int statusBarColor) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Window window = weakReference.get().getWindow();
        // The translucent flag must be cleared and the system-bar background flag added for
        // setStatusBarColor to take effect. blendColor with alpha 0 returns the color unchanged,
        // so the color's own alpha is kept.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blendColor(statusBarColor, 0));
    }

    /**
     * setLightStatusBarMode
     */
    @TargetApi(23)
    public static void setLightStatusBarMode(Window window, boolean dark) {
        boolean result = false;
        if (Build.FINGERPRINT.contains(Base64XorKt.decodeText(new byte[]{}, 61))
                || Build.VERSION.INCREMENTAL.contains(Base64XorKt.decodeText(new byte[]{}, 176))
                || Pattern.compile(Base64XorKt.decodeText(new byte[]{}, 66), Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find()) {
            result = true;
        }

        if (result) {
            try {
                WindowManager.LayoutParams params = window.getAttributes();
                Field field1 = WindowManager.LayoutParams.class
                        .getDeclaredField(Base64XorKt.decodeText(new byte[]{}, 68));
                Field field2 = WindowManager.LayoutParams.class
                        .getDeclaredField(NativeStringDecoder.decodeString(new byte[]{}, 122));
                field1.setAccessible(true);
                field2.setAccessible(true);
                // The first field is static and is read with a null target, while the second holds
                // this window's instance value. Its bits are cleared and set again only when dark
                // is true. With 0x10 and 0x31, clearing gives 0x21 and dark restores 0x31.
                int field1_value = field1.getInt(null);
                int field2_value = field2.getInt(params);
                int bit = ~field1_value & field2_value;
                if (dark) {
                    bit |= field1_value;
                }
                field2.setInt(params, bit);
                window.setAttributes(params);
            } catch (Exception e) {
                // A failure is only logged, and the standard flag step below still runs.
                LogFacade.infoFormatted(Base64XorKt.decodeText(new byte[]{}, 218),
                        NativeStringDecoder.decodeString(new byte[]{}, 175)
                );
            }
        } else {
            boolean version = false;
            try {
                Class<?> classType = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 232));
                Method staticMethod = classType.getMethod(NativeStringDecoder.decodeString(new byte[]{}, 143),
                        String.class
                );
                String versionString = (String) staticMethod.invoke(null,
                        NativeStringDecoder.decodeString(new byte[]{}, 32)
                );
                // Characters matching the decoded pattern are stripped before parsing. Any
                // exception, such as a missing class or a non-numeric string, leaves version false
                // and skips the reflective window call.
                int versionCode = Integer.parseInt(
                        versionString.replaceAll(Base64XorKt.decodeText(new byte[]{}, 241), ""));

                if (versionCode >= 6) {
                    version = true;
                }
            } catch (Exception ignored) {
            }

            if (version) {
                Class clazz = window.getClass();
                try {
                    Class<?> flagClass = Class.forName(Base64XorKt.decodeText(new byte[]{}, 128));
                    Field field = flagClass.getField(Base64XorKt.decodeText(new byte[]{}, 234));
                    int darkModeFlag = field.getInt(flagClass);
                    Method method = clazz.getMethod(
                            NativeStringDecoder.decodeString(new byte[]{}, 128),
                            int.class,
                            int.class
                    );
                    // The second argument is always darkModeFlag, and the first is that flag when
                    // dark is true and 0 otherwise.
                    method.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
                } catch (Exception e) {
                    LogFacade.infoFormatted(Base64XorKt.decodeText(new byte[]{}, 235),
                            Base64XorKt.decodeText(new byte[]{}, 74)
                    );
                }
            }
        }

        // This step runs on every path, so any reflective change is always paired with setting or
        // clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        int vis = window.getDecorView().getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(vis);
    }

    /**
     * Scales red, green and blue toward black by 1 minus statusBarAlpha/255, with rounding, and
     * forces full opacity; alpha 0 returns the input as is. For 0xFF808080 and alpha 128 the
     * factor is about 0.498, so each channel becomes 64, giving 0xFF404040.
     */
    public static int blendColor(@ColorInt int color, int statusBarAlpha) {
        if (statusBarAlpha == 0) {
            return color;
        }
        float a = 1 - statusBarAlpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

}
