// Stand-in for the Sigmob ad SDK: its start. startWithOptions answers on the main thread: a failure when there is no app id.
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class WindAds {
  private static final WindAds INSTANCE = new WindAds();
  private boolean debug;
  private volatile boolean started;

  public static WindAds sharedAds() {
    return INSTANCE;
  }

  public void setDebugEnable(boolean debug) {
    this.debug = debug;
  }

  public boolean isInit() {
    return started;
  }

  public boolean startWithOptions(Context context, WindAdOptions options, OnInitializationListener listener) {
    final boolean ok = options != null && !TextUtils.isEmpty(options.appId);
    started = ok;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) return;
      if (ok) listener.OnInitializationSuccess();
      else listener.OnInitializationFail("no app id");
    });
    return ok;
  }
}
