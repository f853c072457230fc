// Stand-in for the Pangle (CSJ) ad SDK: its logger, written to logcat.
package com.bytedance.sdk.openadsdk.api;

import android.util.Log;

public class AdLogger {
  public static void log(String tag, String msg) {
    Log.i(tag, String.valueOf(msg));
  }

  public static void logError(String tag, String msg, Throwable t) {
    Log.e(tag, String.valueOf(msg), t);
  }
}
