// Stand-in for the GDT ad SDK: a splash ad. No network: fetching answers with one plain ad; showing puts a plain view
// in the container and runs present, exposure, tick and dismiss in that order.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.comm.pi.IBidding;

public class SplashAD implements IBidding {
  private static final long VALID_MILLIS = 30 * 60 * 1000L;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final SplashADListener listener;
  private long expireAt;
  private boolean shown;

  public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
    this.listener = listener;
  }

  public void fetchFullScreenAdOnly() {
    main.post(() -> {
      expireAt = SystemClock.elapsedRealtime() + VALID_MILLIS;
      listener.onADLoaded(expireAt);
    });
  }

  public void showFullScreenAd(ViewGroup container) {
    if (!isValid()) return;
    shown = true;
    View view = new View(container.getContext());
    view.setBackgroundColor(Color.DKGRAY);
    container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    main.post(() -> {
      listener.onADPresent();
      listener.onADExposure();
      listener.onADTick(0);
      listener.onADDismissed();
    });
  }

  public boolean isValid() {
    return !shown && expireAt > SystemClock.elapsedRealtime();
  }

  public int getECPM() {
    return 0;
  }

  public void sendWinNotification(int price) {
  }

  public void sendLossNotification(int price, int reason, String winnerId) {
  }
}
