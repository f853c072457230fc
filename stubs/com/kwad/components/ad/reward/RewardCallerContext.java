// Stand-in for the ad SDK's rewarded-ad caller context (outside code): what the reward page's bridge handlers
// share: the ad being shown, its playable source where it has one, and the page's player (how long the ad's video
// has played). The reward page itself is not rebuilt: an action it is handed later does nothing more here.
package com.kwad.components.ad.reward;

import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardCallerContext {
    public AdTemplate mAdTemplate;
    public PlayableSource playableSource;
    public final PlayModule playModule = new PlayModule();

    public void onDelayedAction(String pageId) {
    }

    public static class PlayModule {
        public long playDuration;

        public long getPlayDuration() {
            return playDuration;
        }
    }
}
