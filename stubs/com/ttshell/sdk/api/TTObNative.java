// Stand-in for the Pangle ad SDK under its shell (ttshell) names: the ad loader. No network: each load answers on the main thread with plain ads.
package com.ttshell.sdk.api;

import android.os.Handler;
import android.os.Looper;
import com.ttshell.sdk.api.model.TTObSlot;
import java.util.ArrayList;
import java.util.List;

public class TTObNative {
  public interface FeedObListener {
    void onError(int code, String message);

    void onFeedObLoad(List<TTFeedOb> ads);
  }

  public interface NativeExpressObListener {
    void onError(int code, String message);

    void onNativeExpressObLoad(List<TTNativeExpressOb> ads);
  }

  public interface RewardVideoObListener {
    void onError(int code, String message);

    void onRewardVideoOb(TTRewardVideoOb ad);

    void onRewardVideoCached();
  }

  private static class PlainOb implements TTFeedOb, TTNativeExpressOb, TTRewardVideoOb {
  }

  private final Handler main = new Handler(Looper.getMainLooper());

  private static <T> List<T> obs(TTObSlot slot) {
    List<T> list = new ArrayList<>();
    for (int i = 0; i < Math.max(1, slot.obCount); i++) {
      @SuppressWarnings("unchecked") T ob = (T) new PlainOb();
      list.add(ob);
    }
    return list;
  }

  public void loadFeedOb(TTObSlot slot, FeedObListener listener) {
    main.post(() -> listener.onFeedObLoad(obs(slot)));
  }

  public void loadNativeExpressOb(TTObSlot slot, NativeExpressObListener listener) {
    main.post(() -> listener.onNativeExpressObLoad(obs(slot)));
  }

  public void loadExpressDrawFeedOb(TTObSlot slot, NativeExpressObListener listener) {
    loadNativeExpressOb(slot, listener);
  }

  public void loadRewardVideoOb(TTObSlot slot, RewardVideoObListener listener) {
    main.post(() -> {
      listener.onRewardVideoOb(new PlainOb());
      listener.onRewardVideoCached();
    });
  }
}
