// Stand-in for the GDT ad SDK: its manager, holding the app id and the plugin manager once the SDK is started.
package com.qq.e.comm.managers;

import android.content.Context;
import com.qq.e.comm.managers.plugin.PM;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ManagerContainer {
  public static final ExecutorService executor = Executors.newSingleThreadExecutor();
  private static final ManagerContainer INSTANCE = new ManagerContainer();

  public volatile PM poFactory;
  public volatile boolean poFactoryLoaded;
  private volatile String appId;
  private volatile Context context;

  public static ManagerContainer getInstance() {
    return INSTANCE;
  }

  public synchronized boolean init(Context context, String appId) {
    this.context = context.getApplicationContext();
    if (poFactory == null) {
      this.appId = appId;
      poFactory = new PM(this.context);
    }
    return true;
  }

  public boolean isInitialized() {
    return poFactory != null;
  }

  public String getAppId() {
    return appId;
  }

  public Context getContext() {
    return context;
  }

  public PM getFactoryProvider() {
    return poFactory;
  }
}
