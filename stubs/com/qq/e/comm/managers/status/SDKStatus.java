// Stand-in for the GDT ad SDK: its version facts.
package com.qq.e.comm.managers.status;

public class SDKStatus {
  public static int getBuildInPluginVersion() {
    return 0;
  }
}
