// Stand-in for the Sigmob ad SDK: one native ad. Binding it for interaction shows it: exposure is reported then.
package com.sigmob.windad.natives;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.sigmob.windad.WindAdError;
import java.util.List;

public class WindNativeAdData {
  public interface NativeADMediaListener {
    void onVideoLoad();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(WindAdError error);
  }

  private final Handler main = new Handler(Looper.getMainLooper());
  private final String placementId;

  WindNativeAdData(String placementId) {
    this.placementId = placementId;
  }

  public String getTitle() {
    return "Ad " + placementId;
  }

  public String getDesc() {
    return "";
  }

  public String getIconUrl() {
    return "";
  }

  public String getCTAText() {
    return "";
  }

  public Bitmap getAdLogo() {
    return null;
  }

  public int getAdPatternType() {
    return 2;
  }

  public String getEcpm() {
    return "";
  }

  public void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener) {
    mediaLayout.setBackgroundColor(Color.DKGRAY);
    main.post(() -> {
      listener.onVideoLoad();
      listener.onVideoStart();
      listener.onVideoCompleted();
    });
  }

  public void bindImageViews(List<ImageView> views, int defaultImage) {
    for (ImageView view : views) view.setImageResource(defaultImage);
  }

  public void bindViewForInteraction(View adView, List<View> clickViews, List<View> creativeViews, View ctaView,
      NativeADEventListener listener) {
    if (clickViews != null) {
      for (View v : clickViews) v.setOnClickListener(view -> listener.onAdClicked());
    }
    main.post(listener::onAdExposed);
  }

  public void destroy() {
  }
}
