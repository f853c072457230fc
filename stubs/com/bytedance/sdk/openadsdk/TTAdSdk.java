// Stand-in for the Pangle (CSJ) ad SDK: its start. init keeps the settings and hands the app's activity lifecycle to the SDK's own
// AdBridgeHub and its plugin framework (Zeus); start answers on the main thread (a failure when there is no app id).
package com.bytedance.sdk.openadsdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.bytedance.pangle.Zeus;
import com.bytedance.sdk.openadsdk.bridge.AdBridgeHub;

public class TTAdSdk {
  public interface Callback {
    void success();

    void fail(int code, String msg);
  }

  private static TTAdConfig config;
  private static Application started;
  private static volatile boolean initSuccess;
  private static final TTAdManager MANAGER = new TTAdManager();

  public static void init(Context context, TTAdConfig adConfig) {
    if (context.getApplicationContext() instanceof Application && context.getApplicationContext() != started) {
      Application app = (Application) context.getApplicationContext();
      started = app;
      app.registerActivityLifecycleCallbacks(AdBridgeHub.getInstance().getLifecycleCallbacks());
      Zeus.init(app);
    }
    config = adConfig;
    TTAppContextHolder.setContext(context);
  }

  public static void start(final Callback callback) {
    final boolean ok = config != null && !TextUtils.isEmpty(config.getAppId());
    initSuccess = ok;
    if (callback == null) return;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (ok) callback.success();
      else callback.fail(4000, "no app id");
    });
  }

  public static boolean isInitSuccess() {
    return initSuccess;
  }

  public static void updateAdConfig(TTAdConfig adConfig) {
    if (config == null) config = adConfig;
  }

  public static TTAdManager getAdManager() {
    return MANAGER;
  }
}
