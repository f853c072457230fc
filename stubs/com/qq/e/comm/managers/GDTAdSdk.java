// Stand-in for the GDT ad SDK: its start. initWithoutStart hands the app id to the manager; start loads the plugin
// factory with the SDK's own PoFactoryTask and then answers on the main thread.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {
  public interface OnStartListener {
    void onStartFailed(Exception e);

    void onStartSuccess();
  }

  public static void initWithoutStart(Context context, String appId) {
    ManagerContainer.getInstance().init(context, appId);
  }

  public static void start(final OnStartListener listener) {
    final ManagerContainer manager = ManagerContainer.getInstance();
    final Handler main = new Handler(Looper.getMainLooper());
    if (!manager.isInitialized()) {
      main.post(() -> listener.onStartFailed(new IllegalStateException("initWithoutStart not called")));
      return;
    }
    ManagerContainer.executor.execute(() -> {
      new PoFactoryTask(manager, false).run();
      main.post(() -> {
        if (manager.poFactoryLoaded) {
          listener.onStartSuccess();
        } else {
          listener.onStartFailed(new IllegalStateException("plugin factory not loaded"));
        }
      });
    });
  }
}
