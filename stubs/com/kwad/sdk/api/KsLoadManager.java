// Stand-in for the Kuaishou ad SDK API: the ad loader and its result listeners.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
  interface SplashScreenAdListener {
    void onError(int code, String msg);

    void onRequestResult(int adNumber);

    void onSplashScreenAdLoad(KsSplashScreenAd ad);
  }

  interface InterstitialAdListener {
    void onError(int code, String msg);

    void onRequestResult(int adNumber);

    void onInterstitialAdLoad(List<KsInterstitialAd> ads);
  }

  interface RewardVideoAdListener {
    void onError(int code, String msg);

    void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

    void onRewardVideoResult(List<KsRewardVideoAd> ads);
  }

  interface FullScreenVideoAdListener {
    void onError(int code, String msg);

    void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);

    void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
  }

  interface NativeAdListener {
    void onError(int code, String msg);

    void onNativeAdLoad(List<KsNativeAd> ads);
  }

  void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

  void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

  void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

  void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);

  void loadNativeAd(KsScene scene, NativeAdListener listener);
}
