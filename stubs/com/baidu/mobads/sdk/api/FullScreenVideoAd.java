// Stand-in for the Baidu ad SDK: a full-screen video. No network: load answers with one plain ad; show runs show, completion and close.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenVideoAd {
  public interface FullScreenVideoAdListener {
    void onAdLoaded();

    void onAdFailed(String reason);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onAdShow();

    void onAdClick();

    void playCompletion();

    void onAdSkip(float playScale);

    void onAdClose(float playScale);
  }

  private final Handler main = new Handler(Looper.getMainLooper());
  private final FullScreenVideoAdListener listener;
  private boolean ready;

  public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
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
      listener.onAdClose(1f);
    });
  }

  public void biddingSuccess(String price) {
  }

  public void biddingFail(String reason) {
  }
}
