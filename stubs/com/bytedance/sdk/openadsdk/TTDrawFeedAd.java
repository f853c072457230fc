// Stand-in for the Pangle (CSJ) ad SDK: a draw (full-screen feed) ad.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
  interface DrawVideoListener {
    void onClick();

    void onClickRetry();
  }

  void setCanInterruptVideoPlay(boolean can);

  void setDrawVideoListener(DrawVideoListener listener);
}
