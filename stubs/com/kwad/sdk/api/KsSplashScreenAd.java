// Stand-in for the Kuaishou ad SDK API: a splash ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsSplashScreenAd {
  interface SplashScreenAdInteractionListener {
    void onAdClicked();

    void onAdShowError(int code, String extra);

    void onAdShowEnd();

    void onAdShowStart();

    void onSkippedAd();

    void onDownloadTipsDialogShow();

    void onDownloadTipsDialogDismiss();

    void onDownloadTipsDialogCancel();
  }

  int getECPM();

  void setBidEcpm(int ecpm);

  void reportAdExposureFailed(int status, AdExposureFailedReason reason);

  View getView(Context context, SplashScreenAdInteractionListener listener);
}
