// Stand-in for the ad SDK's reward load callback (outside code): a load's failure, its ads as answered, and its ads
// once ready to show; the SDK's load manager implements it.
package com.kwad.components.ad.reward.load;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public interface RewardAdCallback {
    void onError(int errorCode, String errorMsg);

    void onAdsLoaded(AdTemplate adTemplate, List<KsRewardVideoAd> ads);

    void onAdsDispatched(AdTemplate adTemplate, List<KsRewardVideoAd> ads);
}
