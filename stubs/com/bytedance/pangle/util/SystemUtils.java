// Stand-in for the Pangle plugin framework (Zeus): what the running system supports.
package com.bytedance.pangle.util;

import android.os.Build;

public class SystemUtils {
  public static boolean supportsAbiList() {
    return Build.VERSION.SDK_INT >= 21;
  }
}
