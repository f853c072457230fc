// Stand-in for the Baidu ad SDK: an interstitial. No network: load answers with one plain ad; show runs exposure and close.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ExpressInterstitialAd {
  private final Handler main = new Handler(Looper.getMainLooper());
  private ExpressInterstitialListener listener;
  private boolean ready;

  public ExpressInterstitialAd(Context context, String adPlaceId) {
  }

  public void setLoadListener(ExpressInterstitialListener listener) {
    this.listener = listener;
  }

  public void load() {
    main.post(() -> {
      ready = true;
      if (listener == null) return;
      listener.onADLoaded();
      listener.onAdCacheSuccess();
    });
  }

  public boolean isReady() {
    return ready;
  }

  public String getECPMLevel() {
    return "";
  }

  public void show() {
    if (!ready) return;
    ready = false;
    main.post(() -> {
      if (listener == null) return;
      listener.onADExposed();
      listener.onAdClose();
    });
  }

  public void biddingSuccess(String price) {
  }

  public void biddingFail(String reason) {
  }
}
