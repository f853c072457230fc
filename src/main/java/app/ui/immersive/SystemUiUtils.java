/*
 * Static helpers that read a window's fullscreen flag and set a view's system UI visibility to
 * immersive-sticky fullscreen plus any requested flags.
 */
package app.ui.immersive;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * SystemUiUtils
 * system ui 工具类
 **/
public class SystemUiUtils {



    public static boolean isFullScreen(Window w) {
        // Missing attributes count as not fullscreen; otherwise the FLAG_FULLSCREEN bit is tested.
        return (w.getAttributes() != null)&&((w.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * applySystemUiFlags
     * 将 flags 与 SYSTEM_UI_FLAG_IMMERSIVE_STICKY、SYSTEM_UI_FLAG_FULLSCREEN 进行或门运算，与当前值不同时再设置.
     * 若窗口带有 FLAG_FULLSCREEN，会先清除该标志.
     * flags - 此view要使用的选项的值
     * 参考 {@see View#setSystemUiVisibility(int)}
     **/
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void applySystemUiFlags(Window window, View view, int flags) {
        if (view != null) {
            // 清除窗口的全屏标志
            if ((isFullScreen(window))) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            final int sysUiVisibility = view.getSystemUiVisibility();

            final int newSysUiVisibility;
            // The new value replaces the view's whole visibility, so bits set on the view but
            // absent from flags are dropped. For example, if the current value is HIDE_NAVIGATION,
            // IMMERSIVE_STICKY and FULLSCREEN, and flags is HIDE_NAVIGATION, the two values match
            // and no call is made.
            if (flags == 0) {
                newSysUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                newSysUiVisibility = flags | (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            }
            boolean needsModification = (sysUiVisibility != newSysUiVisibility);
            if (needsModification) {
                view.setSystemUiVisibility(newSysUiVisibility);
            }
        }
    }
}
