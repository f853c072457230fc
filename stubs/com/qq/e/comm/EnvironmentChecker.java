// Stand-in for the GDT ad SDK: its check that the app declares what the SDK needs (the manifest's ADActivity and DownloadService).
package com.qq.e.comm;

import android.content.ComponentName;
import android.content.Context;

public class EnvironmentChecker {
  public static boolean isValid(Context context) {
    try {
      context.getPackageManager().getActivityInfo(new ComponentName(context, "com.qq.e.ads.ADActivity"), 0);
      context.getPackageManager().getServiceInfo(new ComponentName(context, "com.qq.e.comm.DownloadService"), 0);
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
