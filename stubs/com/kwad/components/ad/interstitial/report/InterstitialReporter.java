// Stand-in for the ad SDK's interstitial reporter (outside code), a reporting service that is not rebuilt: each
// report goes to the SDK's log.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialReporter {
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public void reportCacheStart(AdTemplate adTemplate) {
        LogManager.d("InterstitialReporter", "cache start " + adTemplate.llsid);
    }

    public void reportCacheFailed(AdTemplate adTemplate, String errorMsg) {
        LogManager.d("InterstitialReporter", "cache failed " + adTemplate.llsid + ": " + errorMsg);
    }
}
