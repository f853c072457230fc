// Stand-in for the Pangle (CSJ) ad SDK: an express (rendered) ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import java.util.Map;

public interface TTNativeExpressAd {
  interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height);
  }

  interface AdInteractionListener extends ExpressAdInteractionListener {
    void onAdDismiss();
  }

  interface ExpressVideoAdListener {
    void onVideoLoad();

    void onVideoError(int errorCode, int extraCode);

    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();

    void onProgressUpdate(long current, long duration);

    void onVideoAdComplete();

    void onClickRetry();
  }

  void setExpressInteractionListener(ExpressAdInteractionListener listener);

  void setVideoAdListener(ExpressVideoAdListener listener);

  void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

  TTAdDislike getDislikeDialog(Activity activity);

  void render();

  View getExpressAdView();

  Map<String, Object> getMediaExtraInfo();

  void win(Double price);

  void loss(Double price, String reason, String winBidder);

  void destroy();
}
