/*
 * Holds process-wide static state set by init: the Application and whether it was built
 * debuggable, which Logger2 reads to gate its output.
 */
package app.core.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import androidx.annotation.RestrictTo;

import app.net.logging.facade.LogFacade;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

/**
 * 应用信息
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppInfo {

    /**
     * Stays false until init succeeds, so debug-gated logging is silent before then.
     */
    public static boolean debuggable;
    public static Application application;

    /**
     * 初始化
     */
    public static void init(Application app) {
        // A null argument is ignored entirely and leaves both fields unchanged.
        if (app != null) {
            // Only the first non-null call reads the flag and logs; later calls just replace the
            // stored Application.
            if (application == null) {
                // 首次初始化
                try {
                    // Tests the FLAG_DEBUGGABLE bit; if reading it throws, debuggable keeps its
                    // previous value.
                    AppInfo.debuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                } catch (Exception e) {
                    // ignore
                }

                // Reports the detected debuggable value once through the error-level facade call.
                LogFacade.errorFormatted(
                        NativeStringDecoder.decode(new byte[]{}, 156),
                        Base64XorKt.decode(new byte[]{}, 120) + debuggable
                );
            }

            application = app;
        }
    }

}
