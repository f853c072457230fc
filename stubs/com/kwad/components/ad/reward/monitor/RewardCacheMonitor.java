// Stand-in for the ad SDK's reward pre-cache monitor (outside code), a reporting service that is not rebuilt: how an
// ad's material is to be cached goes to the SDK's log.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;

public final class RewardCacheMonitor {
    private RewardCacheMonitor() {
    }

    public static void reportPreCache(AdTemplate adTemplate, boolean isCache, AdVideoPreCacheConfig config) {
        LogManager.d("RewardCacheMonitor", "pre-cache posId=" + adTemplate.posId + " fromCache=" + isCache
                + " size=" + config.adVideoPreCacheSize + " all=" + config.continueLoadingAll);
    }
}
