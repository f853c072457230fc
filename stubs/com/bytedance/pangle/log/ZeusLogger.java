// Stand-in for the Pangle plugin framework (Zeus): its logger, written to logcat.
package com.bytedance.pangle.log;

import android.util.Log;

public class ZeusLogger {
  private static final String TAG = "Zeus";

  public static boolean isDebug() {
    return Log.isLoggable(TAG, Log.DEBUG);
  }

  public static void d(String tag, String msg) {
    Log.d(TAG, tag + " " + msg);
  }

  public static void i(String tag, String msg) {
    Log.i(TAG, tag + " " + msg);
  }

  public static void w(String tag, String msg) {
    Log.w(TAG, tag + " " + msg);
  }

  public static void w(String tag, String msg, Throwable t) {
    Log.w(TAG, tag + " " + msg, t);
  }

  public static void errReport(String tag, String msg) {
    Log.e(TAG, tag + " " + msg);
  }

  public static void errReport(String tag, String msg, Throwable t) {
    Log.e(TAG, tag + " " + msg, t);
  }
}
