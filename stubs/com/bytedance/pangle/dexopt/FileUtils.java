// Stand-in for the Pangle plugin framework (Zeus): a plugin's dex path list (its installed APK; plugins here
// have no secondary dex files).
package com.bytedance.pangle.dexopt;

import com.bytedance.pangle.env.StoragePaths;

public class FileUtils {
  public static String buildPathList(String pkg, int version) {
    return StoragePaths.getPluginApkPath(pkg, version);
  }
}
