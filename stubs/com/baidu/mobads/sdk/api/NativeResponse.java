// Stand-in for the Baidu ad SDK: one feed (native) ad. Registering its views shows it: exposure is reported then.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.util.Collections;
import java.util.List;

public class NativeResponse {
  public enum MaterialType {
    NORMAL, VIDEO, HTML
  }

  public interface AdInteractionListener {
    void onADExposed();

    void onADExposureFailed(int reason);

    void onADStatusChanged();

    void onAdClick();

    void onAdUnionClick();
  }

  private final String adPlaceId;

  NativeResponse(String adPlaceId) {
    this.adPlaceId = adPlaceId;
  }

  public String getTitle() {
    return "Ad " + adPlaceId;
  }

  public String getDesc() {
    return "";
  }

  public String getIconUrl() {
    return "";
  }

  public String getImageUrl() {
    return "";
  }

  public List<String> getMultiPicUrls() {
    return Collections.emptyList();
  }

  public String getBaiduLogoUrl() {
    return "";
  }

  public MaterialType getMaterialType() {
    return MaterialType.NORMAL;
  }

  public String getECPMLevel() {
    return "";
  }

  public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
      AdInteractionListener listener) {
    if (clickViews != null) {
      for (View v : clickViews) v.setOnClickListener(view -> listener.onAdClick());
    }
    new Handler(Looper.getMainLooper()).post(listener::onADExposed);
  }

  public void biddingSuccess(String price) {
  }

  public void biddingFail(String reason) {
  }
}
