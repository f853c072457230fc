// Stand-in for the Baidu ad SDK: a rewarded video. No network: load answers with one plain ad; show runs show, completion, reward and close.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
  public interface RewardVideoAdListener {
    void onAdLoaded();

    void onAdFailed(String reason);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onAdShow();

    void onAdClick();

    void playCompletion();

    void onRewardVerify(boolean verified);

    void onAdSkip(float playScale);

    void onAdClose(float playScale);
  }

  private final Handler main = new Handler(Looper.getMainLooper());
  private final RewardVideoAdListener listener;
  private boolean ready;

  public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
    this.listener = listener;
  }

  public void load() {
    main.post(() -> {
      ready = true;
      listener.onAdLoaded();
      listener.onVideoDownloadSuccess();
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
      listener.onAdShow();
      listener.playCompletion();
      listener.onRewardVerify(true);
      listener.onAdClose(1f);
    });
  }

  public void biddingSuccess(String price) {
  }

  public void biddingFail(String reason) {
  }
}
