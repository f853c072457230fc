// Stand-in for the ad SDK's material loader (outside code): pre-caches an ad's video off the main thread through the
// SDK's pre-cacher (in-tree AdPreloader) and tells the listener how it went.
package com.kwad.components.ad.preload;

import com.kwad.components.ad.interstitial.preload.AdPreloader;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.TaskScheduler;

public final class AdSourceLoader {
    private AdSourceLoader() {
    }

    public static void preloadVideo(AdTemplate adTemplate, boolean isReward, AdVideoPreCacheConfig config, PreloadListener listener) {
        TaskScheduler.execute(() -> {
            if (AdPreloader.preloadAd(adTemplate)) {
                listener.onPreloadSuccess();
            } else {
                listener.onPreloadFailed();
            }
        });
    }
}
