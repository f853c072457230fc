// Stand-in for the Sigmob ad SDK: a splash ad. No network: loadAd answers with one plain ad; show puts a plain view in the
// container and runs show and close.
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class WindSplashAD {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final WindSplashAdRequest request;
  private final WindSplashADListener listener;
  private boolean ready;

  public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
    this.request = request;
    this.listener = listener;
  }

  public void loadAd() {
    main.post(() -> {
      ready = true;
      listener.onSplashAdLoadSuccess(request.getPlacementId());
    });
  }

  public boolean isReady() {
    return ready;
  }

  public String getEcpm() {
    return "";
  }

  public void show(ViewGroup container) {
    if (!ready) return;
    ready = false;
    View view = new View(container.getContext());
    view.setBackgroundColor(Color.DKGRAY);
    container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    String id = request.getPlacementId();
    main.post(() -> {
      listener.onSplashAdShow(id);
      listener.onSplashAdClose(id);
    });
  }

  public void destroy() {
    ready = false;
  }
}
