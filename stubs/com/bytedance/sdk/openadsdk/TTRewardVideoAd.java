// Stand-in for the Pangle (CSJ) ad SDK: a rewarded video ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import java.util.Map;

public interface TTRewardVideoAd {
  interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

    void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

    void onSkippedVideo();
  }

  interface RewardAdPlayAgainController {
    interface Callback {
      void onConditionReturn(Bundle bundle);
    }
  }

  void setRewardAdInteractionListener(RewardAdInteractionListener listener);

  void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener);

  void showRewardVideoAd(Activity activity);

  Map<String, Object> getMediaExtraInfo();

  void win(Double price);

  void loss(Double price, String reason, String winBidder);
}
