// Stand-in for the ad SDK's reward error monitor (outside code), a reporting service that is not rebuilt: an error
// code goes to the SDK's log.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.log.LogManager;

public final class RewardErrorMonitor {
    private RewardErrorMonitor() {
    }

    public static void reportErrorCode(boolean isReward, int errorCode) {
        LogManager.d("RewardErrorMonitor", "error code=" + errorCode);
    }
}
