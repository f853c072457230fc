// Stand-in for the Sigmob ad SDK: an interstitial. No network: loadAd answers with one plain ad; show runs show and close.
package com.sigmob.windad.newInterstitial;

import android.os.Handler;
import android.os.Looper;
import java.util.Map;

public class WindNewInterstitialAd {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final WindNewInterstitialAdRequest request;
  private WindNewInterstitialAdListener listener;
  private boolean ready;

  public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
    this.request = request;
  }

  public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    String id = request.getPlacementId();
    main.post(() -> {
      ready = true;
      if (listener == null) return;
      listener.onInterstitialAdPreLoadSuccess(id);
      listener.onInterstitialAdLoadSuccess(id);
    });
  }

  public boolean isReady() {
    return ready;
  }

  public String getEcpm() {
    return "";
  }

  public void show(Map<String, ?> options) {
    if (!ready) return;
    ready = false;
    String id = request.getPlacementId();
    main.post(() -> {
      if (listener == null) return;
      listener.onInterstitialAdShow(id);
      listener.onInterstitialAdClosed(id);
    });
  }

  public void destroy() {
    ready = false;
  }
}
