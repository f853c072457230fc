// Stand-in for the Pangle (CSJ) ad SDK: a native ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import java.util.Map;

public interface TTNativeAd {
  interface AdInteractionListener {
    void onAdClicked(View view, TTNativeAd ad);

    void onAdCreativeClick(View view, TTNativeAd ad);

    void onAdShow(TTNativeAd ad);
  }

  String getTitle();

  String getDescription();

  String getButtonText();

  int getInteractionType();

  TTImage getIcon();

  List<TTImage> getImageList();

  int getImageMode();

  Bitmap getAdLogo();

  View getAdView();

  int getAdViewWidth();

  int getAdViewHeight();

  Map<String, Object> getMediaExtraInfo();

  TTAdDislike getDislikeDialog(Activity activity);

  void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
      AdInteractionListener listener);

  void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
      View dislikeView, AdInteractionListener listener);

  void win(Double price);

  void loss(Double price, String reason, String winBidder);

  void destroy();
}
