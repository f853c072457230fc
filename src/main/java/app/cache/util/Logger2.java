/*
 * Logging front for Log2.LogFacade. Every method is silent unless the static enabled flag is set,
 * and every tag goes through formatMessage, which swaps a null or empty tag for a default and adds
 * a fixed prefix.
 */
package app.cache.util;

import android.text.TextUtils;

import app.net.logging.facade.Log2;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public final class Logger2 {
    public static boolean enabled;

    public static void info(String tag, String value) {
        // Delegates to error with no throwable, so info and error reach the same facade call.
        error(tag, value, null);
    }

    public static void error(String tag, String value, Throwable throwable) {
        if (enabled) {
            Log2.LogFacade.errorThrowable(formatMessage(tag), value, throwable);
        }
    }

    public static void verbose(String value) {

        warn(NativeStringDecoder.decodeString(new byte[]{}, 200), value, null);
    }

    public static void warn(String tag, String value, Throwable throwable) {
        if (enabled) {
            Log2.LogFacade.infoTaggedThrowable(formatMessage(tag), value, throwable);
        }
    }

    public static void debug(String tag, String value) {
        if (enabled) {
            // Uses errorTaggedThrowable, a different facade call from error's errorThrowable.
            Log2.LogFacade.errorTaggedThrowable(formatMessage(tag), value, null);
        }
    }

    public static void trace(String value) {
        error(Base64XorKt.decodeText(new byte[]{}, 251), value, null);
    }

    public static String formatMessage(String tag) {
        if (TextUtils.isEmpty(tag)) {
            tag = Base64XorKt.decodeText(new byte[]{}, 182);
        }
        String tad = NativeStringDecoder.decodeString(new byte[]{}, 45);
        return tad + tag;
    }
}
