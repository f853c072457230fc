// Stand-in for the Kuaishou ad SDK API: a rewarded video ad.
package com.kwad.sdk.api;

import android.app.Activity;
import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsRewardVideoAd {
  interface RewardAdInteractionListener {
    void onAdClicked();

    void onPageDismiss();

    void onVideoPlayError(int code, int extra);

    void onVideoPlayEnd();

    void onVideoSkipToEnd(long playDuration);

    void onVideoPlayStart();

    void onRewardVerify();

    void onExtraRewardVerify(int extraRewardType);

    void onRewardStepVerify(int taskType, int currentTaskStatus);
  }

  int getECPM();

  void setBidEcpm(int ecpm);

  void reportAdExposureFailed(int status, AdExposureFailedReason reason);

  void setRewardAdInteractionListener(RewardAdInteractionListener listener);

  void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);
}
