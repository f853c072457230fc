// Stand-in for the Pangle plugin framework (Zeus): turns report values into strings.
package com.bytedance.pangle.log;

import android.util.Log;

public class LogValues {
  public static String wrap(Object value) {
    return value == null ? "" : String.valueOf(value);
  }

  public static String wrap(Throwable t) {
    return t == null ? "" : Log.getStackTraceString(t);
  }

  public static String wrapLong(long value) {
    return String.valueOf(value);
  }
}
