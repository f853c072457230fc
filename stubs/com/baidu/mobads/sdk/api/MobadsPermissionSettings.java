// Stand-in for the Baidu ad SDK: the data it may read (kept; nothing is read here).
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
  public static boolean readDeviceID;
  public static boolean location;
  public static boolean storage;
  public static boolean appList;

  public static void setPermissionReadDeviceID(boolean allow) {
    readDeviceID = allow;
  }

  public static void setPermissionLocation(boolean allow) {
    location = allow;
  }

  public static void setPermissionStorage(boolean allow) {
    storage = allow;
  }

  public static void setPermissionAppList(boolean allow) {
    appList = allow;
  }
}
