// Stand-in for the ad SDK's click-time helper (outside code): the time of an ad's last click, as its template keeps it.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class ClickTimeUtils {
    private ClickTimeUtils() {
    }

    public static long getClickTime(AdTemplate adTemplate) {
        return adTemplate.mOutClickTimeParam;
    }
}
