// Stand-in for the Pangle (CSJ) ad SDK: a feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
  interface VideoAdListener {
    void onVideoLoad(TTFeedAd ad);

    void onVideoError(int errorCode, int extraCode);

    void onVideoAdStartPlay(TTFeedAd ad);

    void onVideoAdPaused(TTFeedAd ad);

    void onVideoAdContinuePlay(TTFeedAd ad);

    void onProgressUpdate(long current, long duration);

    void onVideoAdComplete(TTFeedAd ad);
  }

  interface VideoRewardListener {
    void onFeedRewardCountDown(int countDown);
  }

  interface CustomizeVideo {
    String getVideoUrl();

    default void reportVideoPause(long position) {
    }
  }

  void setVideoAdListener(VideoAdListener listener);

  CustomizeVideo getCustomVideo();
}
