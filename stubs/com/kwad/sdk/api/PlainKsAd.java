// Stand-in for the Kuaishou ad SDK API: the plain ad every load answers with (no network), and the load manager that gives it.
// Showing runs the callbacks in their natural order: start, reward where there is one, end, dismiss.
// A rewarded-video load goes through the SDK's in-tree reward loader (RewardAdLoader).
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.kwad.components.ad.reward.load.RewardAdCallback;
import com.kwad.components.ad.reward.load.RewardAdLoader;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.AdTemplate;
import java.util.Collections;
import java.util.List;

public class PlainKsAd implements KsSplashScreenAd, KsInterstitialAd, KsRewardVideoAd, KsFullScreenVideoAd, KsNativeAd {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private final long posId;
  private int bidEcpm;
  private KsInterstitialAd.AdInteractionListener interstitialListener;
  private RewardAdInteractionListener rewardListener;
  private FullScreenVideoAdInteractionListener fullScreenListener;
  private VideoPlayListener videoListener;

  public PlainKsAd(KsScene scene) {
    posId = scene.getPosId();
  }

  static class LoadManager implements KsLoadManager {
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
      MAIN.post(() -> {
        listener.onRequestResult(1);
        listener.onSplashScreenAdLoad(new PlainKsAd(scene));
      });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
      MAIN.post(() -> {
        listener.onRequestResult(1);
        listener.onInterstitialAdLoad(Collections.singletonList(new PlainKsAd(scene)));
      });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
      RewardAdLoader.loadRewardAd(scene, new RewardAdCallback() {
        public void onError(int errorCode, String errorMsg) {
          listener.onError(errorCode, errorMsg);
        }

        public void onAdsLoaded(AdTemplate adTemplate, List<KsRewardVideoAd> ads) {
          listener.onRewardVideoResult(ads);
        }

        public void onAdsDispatched(AdTemplate adTemplate, List<KsRewardVideoAd> ads) {
          listener.onRewardVideoAdLoad(ads);
        }
      });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
      MAIN.post(() -> {
        List<KsFullScreenVideoAd> ads = Collections.singletonList(new PlainKsAd(scene));
        listener.onFullScreenVideoAdLoad(ads);
        listener.onFullScreenVideoResult(ads);
      });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
      MAIN.post(() -> listener.onNativeAdLoad(Collections.singletonList(new PlainKsAd(scene))));
    }
  }

  private static View plainView(Context context) {
    View view = new View(context);
    view.setBackgroundColor(Color.DKGRAY);
    return view;
  }

  public int getECPM() {
    return bidEcpm;
  }

  public void setBidEcpm(int ecpm) {
    bidEcpm = ecpm;
  }

  public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
  }

  public View getView(Context context, SplashScreenAdInteractionListener listener) {
    MAIN.post(() -> {
      listener.onAdShowStart();
      listener.onAdShowEnd();
    });
    return plainView(context);
  }

  public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) {
    interstitialListener = listener;
  }

  public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
    KsInterstitialAd.AdInteractionListener l = interstitialListener;
    if (l == null) return;
    MAIN.post(() -> {
      l.onAdShow();
      l.onVideoPlayStart();
      l.onVideoPlayEnd();
      l.onAdClosed();
      l.onPageDismiss();
    });
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    rewardListener = listener;
  }

  public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
    RewardAdInteractionListener l = rewardListener;
    if (l == null) return;
    MAIN.post(() -> {
      l.onVideoPlayStart();
      l.onRewardVerify();
      l.onVideoPlayEnd();
      l.onPageDismiss();
    });
  }

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    fullScreenListener = listener;
  }

  public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
    FullScreenVideoAdInteractionListener l = fullScreenListener;
    if (l == null) return;
    MAIN.post(() -> {
      l.onVideoPlayStart();
      l.onVideoPlayEnd();
      l.onPageDismiss();
    });
  }

  public int getMaterialType() {
    return 2;
  }

  public String getProductName() {
    return "Ad " + posId;
  }

  public String getAdDescription() {
    return "";
  }

  public String getAppIconUrl() {
    return "";
  }

  public String getAdSourceLogoUrl(int type) {
    return "";
  }

  public List<KsImage> getImageList() {
    return Collections.emptyList();
  }

  public void setVideoPlayListener(VideoPlayListener listener) {
    videoListener = listener;
  }

  public View getVideoView(Context context, KsAdVideoPlayConfig config) {
    VideoPlayListener l = videoListener;
    if (l != null) MAIN.post(() -> {
      l.onVideoPlayReady();
      l.onVideoPlayStart();
      l.onVideoPlayComplete();
    });
    return plainView(context);
  }

  public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
      KsNativeAd.AdInteractionListener listener) {
    if (clickViews != null) {
      for (View v : clickViews) v.setOnClickListener(view -> listener.onAdClicked(view, this));
    }
    MAIN.post(() -> listener.onAdShow(this));
  }
}
