// Stand-in for the ad SDK's rewarded-ad caller context (outside code): what the reward page's bridge handlers
// share: the ad being shown and its playable source, where it has one.
package com.kwad.components.ad.reward;

import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardCallerContext {
    public AdTemplate mAdTemplate;
    public PlayableSource playableSource;
}
