// Stand-in for the GDT ad SDK: the short-named entry to its manager (see ManagerContainer).
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PM;
import java.util.concurrent.ExecutorService;

public class a {
  public static final ExecutorService g = ManagerContainer.executor;
  private static final a INSTANCE = new a();

  public static a b() {
    return INSTANCE;
  }

  public String a() {
    return ManagerContainer.getInstance().getAppId();
  }

  public PM c() {
    return ManagerContainer.getInstance().getFactoryProvider();
  }

  public boolean d() {
    return ManagerContainer.getInstance().isInitialized();
  }
}
