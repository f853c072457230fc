// Stand-in for the Sigmob ad SDK: a rewarded video. No network: loadAd answers with one plain ad; show runs start, reward,
// end and close in that order.
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;
import java.util.Map;

public class WindRewardVideoAd {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final WindRewardAdRequest request;
  private WindRewardVideoAdListener listener;
  private boolean ready;

  public WindRewardVideoAd(WindRewardAdRequest request) {
    this.request = request;
  }

  public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    String id = request.getPlacementId();
    main.post(() -> {
      ready = true;
      if (listener == null) return;
      listener.onRewardAdPreLoadSuccess(id);
      listener.onRewardAdLoadSuccess(id);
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
      listener.onRewardAdPlayStart(id);
      listener.onRewardAdRewarded(new WindRewardInfo(true), id);
      listener.onRewardAdPlayEnd(id);
      listener.onRewardAdClosed(id);
    });
  }

  public void destroy() {
    ready = false;
  }
}
