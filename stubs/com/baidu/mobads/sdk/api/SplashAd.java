// Stand-in for the Baidu ad SDK: a splash ad. No network: load answers with one plain ad; show puts a plain view in the
// container and runs present and dismiss.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final SplashInteractionListener listener;
  private boolean ready;

  public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
    this.listener = listener;
  }

  public void load() {
    main.post(() -> {
      ready = true;
      listener.onADLoaded();
      listener.onAdCacheSuccess();
    });
  }

  public String getECPMLevel() {
    return "";
  }

  public void show(ViewGroup container) {
    if (!ready || container == null) return;
    ready = false;
    View view = new View(container.getContext());
    view.setBackgroundColor(Color.DKGRAY);
    container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    main.post(() -> {
      listener.onAdPresent();
      listener.onAdDismissed();
    });
  }

  public void biddingSuccess(String price) {
  }

  public void biddingFail(String reason) {
  }

  public void destroy() {
    ready = false;
  }
}
