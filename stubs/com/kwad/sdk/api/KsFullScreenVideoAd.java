// Stand-in for the Kuaishou ad SDK API: a full-screen video ad.
package com.kwad.sdk.api;

import android.app.Activity;
import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsFullScreenVideoAd {
  interface FullScreenVideoAdInteractionListener {
    void onAdClicked();

    void onPageDismiss();

    void onVideoPlayError(int code, int extra);

    void onVideoPlayEnd();

    void onVideoPlayStart();

    void onSkippedVideo();
  }

  int getECPM();

  void setBidEcpm(int ecpm);

  void reportAdExposureFailed(int status, AdExposureFailedReason reason);

  void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

  void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);
}
