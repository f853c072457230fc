// Stand-in for the Kuaishou ad SDK API: its start and its load manager. init keeps the settings and registers the
// host's context with the SDK's services and starts its offline components; start answers the start callback
// (a failure when there is no app id); getLoadManager is there once started.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class KsAdSDK {
  private static SdkConfig config;
  private static KsLoadManager loadManager;

  public static boolean init(Context context, SdkConfig sdkConfig) {
    config = sdkConfig;
    com.kwad.sdk.SdkRuntime.markInitStart();
    com.kwad.sdk.service.ServiceProvider.init(context);
    com.kwad.components.core.offline.loader.OfflineCompoInitInvoker.initOC(context);
    return true;
  }

  public static void start() {
    final SdkConfig c = config;
    if (c == null) return;
    final boolean ok = !TextUtils.isEmpty(c.appId);
    if (ok) loadManager = new PlainKsAd.LoadManager();
    if (c.startCallback == null) return;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (ok) c.startCallback.onSuccess();
      else c.startCallback.onFail(-1, "no app id");
    });
  }

  public static KsLoadManager getLoadManager() {
    return loadManager;
  }
}
