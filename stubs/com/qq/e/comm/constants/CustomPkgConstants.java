// Stand-in for the GDT ad SDK: custom-package constants (no built-in plugin key here).
package com.qq.e.comm.constants;

public class CustomPkgConstants {
  public static String getAssetPluginXorKey() {
    return "";
  }
}
