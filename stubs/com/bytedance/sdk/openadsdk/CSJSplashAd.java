// Stand-in for the Pangle (CSJ) ad SDK: a splash ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import java.util.Map;

public interface CSJSplashAd {
  interface SplashAdListener {
    void onSplashAdShow(CSJSplashAd ad);

    void onSplashAdClick(CSJSplashAd ad);

    void onSplashAdClose(CSJSplashAd ad, int closeType);
  }

  void setSplashAdListener(SplashAdListener listener);

  View getSplashView();

  Map<String, Object> getMediaExtraInfo();

  void win(Double price);

  void loss(Double price, String reason, String winBidder);
}
