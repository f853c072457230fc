// Stand-in for the Pangle (CSJ) ad SDK: the plain ad every load answers with: one plain view, callbacks in their natural order
// (shown once its view is on screen; reward, completion and close when a video is shown). Feed video
// events and dislike go through the SDK's own bridges (FeedVideoAdBridge, DislikeBridge).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.bridge.values.Transaction2;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.dislike.bridge.DislikeBridge;
import com.bytedance.sdk.openadsdk.feed.bridge.FeedVideoAdBridge;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTPlainAd implements TTDrawFeedAd, TTRewardVideoAd, TTFullScreenVideoAd, TTNativeExpressAd,
    CSJSplashAd, Bridge {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  public final String codeId;
  private final Context context;
  private final Map<String, Object> mediaExtra = new HashMap<>();
  private View view;
  private RewardAdInteractionListener rewardListener;
  private FullScreenVideoAdInteractionListener fullScreenListener;
  private ExpressAdInteractionListener expressListener;
  private SplashAdListener splashListener;
  private Bridge videoBridge;

  public TTPlainAd(Context context, String codeId) {
    this.context = context;
    this.codeId = codeId;
  }

  private View view(Runnable onShown) {
    if (view == null) {
      view = new View(context);
      view.setBackgroundColor(Color.DKGRAY);
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        public void onViewAttachedToWindow(View v) {
          v.removeOnAttachStateChangeListener(this);
          MAIN.post(onShown);
        }

        public void onViewDetachedFromWindow(View v) {
        }
      });
    }
    return view;
  }

  private void video(int methodId) {
    if (videoBridge != null) {
      videoBridge.call(methodId, Transaction2.create().putObject(0, this).build(), Void.class);
    }
  }

  public <T> T call(int methodId, ValueSet values, Class<T> type) {
    return null;
  }

  public ValueSet values() {
    return Transaction2.DEFAULT_VALUES;
  }

  public String getTitle() {
    return "Ad " + codeId;
  }

  public String getDescription() {
    return "";
  }

  public String getButtonText() {
    return null;
  }

  public int getInteractionType() {
    return 0;
  }

  public TTImage getIcon() {
    return new TTImage("");
  }

  public List<TTImage> getImageList() {
    return Collections.singletonList(new TTImage(""));
  }

  public int getImageMode() {
    return 3;
  }

  public Bitmap getAdLogo() {
    return null;
  }

  public View getAdView() {
    return view(() -> {
      video(161101);
      video(161104);
      video(161107);
    });
  }

  public int getAdViewWidth() {
    return 16;
  }

  public int getAdViewHeight() {
    return 9;
  }

  public Map<String, Object> getMediaExtraInfo() {
    return mediaExtra;
  }

  public TTAdDislike getDislikeDialog(Activity activity) {
    return new TTAdDislike() {
      private Bridge bridge;

      public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        bridge = new DislikeBridge(callback);
      }

      public void showDislikeDialog() {
        if (bridge == null) return;
        bridge.call(244101, Transaction2.DEFAULT_VALUES, Void.class);
        bridge.call(244103, Transaction2.DEFAULT_VALUES, Void.class);
      }
    };
  }

  public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
      TTNativeAd.AdInteractionListener listener) {
    registerViewForInteraction(container, clickViews, creativeViews, null, listener);
  }

  public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
      View dislikeView, TTNativeAd.AdInteractionListener listener) {
    if (clickViews != null) {
      for (View v : clickViews) v.setOnClickListener(c -> listener.onAdClicked(c, this));
    }
    if (creativeViews != null) {
      for (View v : creativeViews) v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
    }
    MAIN.post(() -> listener.onAdShow(this));
  }

  public void setVideoAdListener(VideoAdListener listener) {
    videoBridge = new FeedVideoAdBridge(listener);
  }

  public CustomizeVideo getCustomVideo() {
    return () -> "";
  }

  public void setCanInterruptVideoPlay(boolean can) {
  }

  public void setDrawVideoListener(DrawVideoListener listener) {
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    rewardListener = listener;
  }

  public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
  }

  public void showRewardVideoAd(Activity activity) {
    RewardAdInteractionListener l = rewardListener;
    if (l == null) return;
    MAIN.post(() -> {
      l.onAdShow();
      l.onRewardVerify(true, 1, "", 0, "");
      l.onRewardArrived(true, 0, new Bundle());
      l.onVideoComplete();
      l.onAdClose();
    });
  }

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    fullScreenListener = listener;
  }

  public void showFullScreenVideoAd(Activity activity) {
    FullScreenVideoAdInteractionListener l = fullScreenListener;
    if (l == null) return;
    MAIN.post(() -> {
      l.onAdShow();
      l.onVideoComplete();
      l.onAdClose();
    });
  }

  public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    expressListener = listener;
  }

  public void setVideoAdListener(ExpressVideoAdListener listener) {
  }

  public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
  }

  public void render() {
    ExpressAdInteractionListener l = expressListener;
    if (l == null) return;
    View v = getExpressAdView();
    MAIN.post(() -> l.onRenderSuccess(v, 0, 0));
  }

  public View getExpressAdView() {
    return view(() -> {
      if (expressListener != null) expressListener.onAdShow(view, 0);
    });
  }

  public void setSplashAdListener(SplashAdListener listener) {
    splashListener = listener;
  }

  public View getSplashView() {
    return view(() -> {
      if (splashListener == null) return;
      splashListener.onSplashAdShow(this);
      splashListener.onSplashAdClose(this, 1);
    });
  }

  public void win(Double price) {
  }

  public void loss(Double price, String reason, String winBidder) {
  }

  public void destroy() {
  }
}
