// Stand-in for the GDT ad SDK: an interstitial (also full screen). No network: a load answers with one plain ad,
// rendered; showing runs opened, exposure and closed in that order.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.pi.IBidding;

public class UnifiedInterstitialAD implements IBidding {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final UnifiedInterstitialADListener listener;
  private boolean loaded;
  private boolean shown;
  private boolean destroyed;

  public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
    this.listener = listener;
  }

  public void loadAD() {
    main.post(() -> {
      if (destroyed) return;
      loaded = true;
      listener.onADReceive();
      listener.onVideoCached();
      listener.onRenderSuccess();
    });
  }

  public void loadFullScreenAD() {
    loadAD();
  }

  public void show(Activity activity) {
    if (!isValid()) return;
    shown = true;
    main.post(() -> {
      listener.onADOpened();
      listener.onADExposure();
      listener.onADClosed();
    });
  }

  public void showFullScreenAD(Activity activity) {
    show(activity);
  }

  public boolean isValid() {
    return loaded && !shown && !destroyed;
  }

  public int getECPM() {
    return 0;
  }

  public void destroy() {
    destroyed = true;
  }

  public void sendWinNotification(int price) {
  }

  public void sendLossNotification(int price, int reason, String winnerId) {
  }
}
