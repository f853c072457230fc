// Stand-in for the Pangle plugin framework (Zeus): folder name suffixes.
package com.bytedance.pangle;

public class PluginConstants {
  public static final String internalDirSuffix = "_internal";
  public static final String downloadDirSuffix = "_download";
  public static final String baseDirSuffix = "_plugins";
}
