// Stand-in for the Pangle (CSJ) ad SDK: the ad loader. No network: each load answers on the main thread with plain ads
// (loaded, then cached/rendered).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
  public interface FeedAdListener {
    void onError(int code, String message);

    void onFeedAdLoad(List<TTFeedAd> ads);
  }

  public interface DrawFeedAdListener {
    void onError(int code, String message);

    void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
  }

  public interface NativeExpressAdListener {
    void onError(int code, String message);

    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();

    void onRewardVideoCached(TTRewardVideoAd ad);
  }

  public interface FullScreenVideoAdListener {
    void onError(int code, String message);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onFullScreenVideoCached();

    void onFullScreenVideoCached(TTFullScreenVideoAd ad);
  }

  public interface CSJSplashAdListener {
    void onSplashLoadSuccess(CSJSplashAd ad);

    void onSplashLoadFail(CSJAdError error);

    void onSplashRenderSuccess(CSJSplashAd ad);

    void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
  }

  private final Handler main = new Handler(Looper.getMainLooper());
  private final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  private <T> List<T> ads(AdSlot slot) {
    List<T> list = new ArrayList<>();
    for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
      @SuppressWarnings("unchecked") T ad = (T) new TTPlainAd(context, slot.getCodeId());
      list.add(ad);
    }
    return list;
  }

  public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
    main.post(() -> listener.onFeedAdLoad(ads(slot)));
  }

  public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
    main.post(() -> listener.onDrawFeedAdLoad(ads(slot)));
  }

  public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    main.post(() -> listener.onNativeExpressAdLoad(ads(slot)));
  }

  public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
    loadNativeExpressAd(slot, listener);
  }

  public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    loadNativeExpressAd(slot, listener);
  }

  public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
    main.post(() -> {
      TTPlainAd ad = new TTPlainAd(context, slot.getCodeId());
      listener.onRewardVideoAdLoad(ad);
      listener.onRewardVideoCached();
      listener.onRewardVideoCached(ad);
    });
  }

  public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
    main.post(() -> {
      TTPlainAd ad = new TTPlainAd(context, slot.getCodeId());
      listener.onFullScreenVideoAdLoad(ad);
      listener.onFullScreenVideoCached();
      listener.onFullScreenVideoCached(ad);
    });
  }

  public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
    main.post(() -> {
      TTPlainAd ad = new TTPlainAd(context, slot.getCodeId());
      listener.onSplashLoadSuccess(ad);
      listener.onSplashRenderSuccess(ad);
    });
  }
}
