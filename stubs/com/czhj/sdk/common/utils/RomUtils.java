// Stand-in for the Sigmob common library: the device ROM it runs on (from the build's manufacturer).
package com.czhj.sdk.common.utils;

import android.os.Build;

public class RomUtils {
  public static class RomInfo {
    private final String name;

    RomInfo(String name) {
      this.name = name;
    }

    public static String a(RomInfo info) {
      return info == null ? null : info.name;
    }
  }

  public static RomInfo getRomInfo() {
    return new RomInfo(Build.MANUFACTURER);
  }
}
