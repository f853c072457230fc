// Stand-in for the ad SDK's realtime interstitial reporter (outside code), a reporting service that is not
// rebuilt: each report goes to the SDK's log.
package com.kwad.components.ad.interstitial.report.realtime;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialRealtimeReporter {
    private static final InterstitialRealtimeReporter INSTANCE = new InterstitialRealtimeReporter();

    public static InterstitialRealtimeReporter getInstance() {
        return INSTANCE;
    }

    public static void reportCacheFailed(String errorMsg, AdTemplate adTemplate) {
        LogManager.d("InterstitialRealtimeReporter", "cache failed " + adTemplate.llsid + ": " + errorMsg);
    }
}
