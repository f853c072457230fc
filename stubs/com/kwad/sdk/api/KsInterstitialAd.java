// Stand-in for the Kuaishou ad SDK API: an interstitial ad.
package com.kwad.sdk.api;

import android.app.Activity;
import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsInterstitialAd {
  interface AdInteractionListener {
    void onAdClicked();

    void onAdShow();

    void onAdClosed();

    void onPageDismiss();

    void onVideoPlayError(int code, int extra);

    void onVideoPlayEnd();

    void onVideoPlayStart();

    void onSkippedAd();
  }

  int getECPM();

  void setBidEcpm(int ecpm);

  void reportAdExposureFailed(int status, AdExposureFailedReason reason);

  void setAdInteractionListener(AdInteractionListener listener);

  void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
}
