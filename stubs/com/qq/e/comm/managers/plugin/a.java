// Stand-in for the GDT ad SDK: its crash reporter for the plugin (here: logged).
package com.qq.e.comm.managers.plugin;

import com.qq.e.comm.util.GDTLogger;

public class a {
  public static void a(Throwable t, String where) {
    GDTLogger.e(where, t);
  }
}
