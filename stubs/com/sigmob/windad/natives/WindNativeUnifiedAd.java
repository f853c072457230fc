// Stand-in for the Sigmob ad SDK: native ad loader. No network: a load answers with one plain ad.
package com.sigmob.windad.natives;

import android.os.Handler;
import android.os.Looper;
import com.sigmob.windad.WindAdError;
import java.util.ArrayList;
import java.util.List;

public class WindNativeUnifiedAd {
  public interface WindNativeAdLoadListener {
    void onAdLoad(List<WindNativeAdData> ads, String placementId);

    void onAdError(WindAdError error, String placementId);
  }

  private final WindNativeAdRequest request;
  private WindNativeAdLoadListener listener;

  public WindNativeUnifiedAd(WindNativeAdRequest request) {
    this.request = request;
  }

  public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
    this.listener = listener;
  }

  public void loadAd(int count) {
    String id = request.getPlacementId();
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) return;
      List<WindNativeAdData> ads = new ArrayList<>();
      ads.add(new WindNativeAdData(id));
      listener.onAdLoad(ads, id);
    });
  }

  public void destroy() {
    listener = null;
  }
}
