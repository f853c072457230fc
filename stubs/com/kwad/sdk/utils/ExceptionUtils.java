// Stand-in for the ad SDK's thread and exception helper (outside code): posting to the main thread,
// stack traces as text, and the empty-text check its callers make on urls.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class ExceptionUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ExceptionUtils() {
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void postOnUiThread(Runnable task) {
        MAIN.post(task);
    }

    public static void runOnUiThreadDelay(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String stackTraceOf(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static boolean isInvalid(String text) {
        return TextUtils.isEmpty(text);
    }
}
