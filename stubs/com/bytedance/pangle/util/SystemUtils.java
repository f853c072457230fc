// Stand-in for the Pangle plugin framework (Zeus): what the running system supports.
package com.bytedance.pangle.util;

import android.os.Build;

public class SystemUtils {
  /** Set by the host to pick the alternative dex-optimisation argument; off unless set. */
  public static volatile boolean flag;

  public static boolean supportsAbiList() {
    return Build.VERSION.SDK_INT >= 21;
  }

  public static boolean isFlagSet() {
    return flag;
  }

  /** ART keeps optimised code in a folder per instruction set. */
  public static boolean useInstructionSetDir() {
    return Build.VERSION.SDK_INT >= 21;
  }

  /** Whether the device runs 64-bit code. */
  public static boolean isSupported() {
    return Build.SUPPORTED_64_BIT_ABIS.length > 0;
  }
}
