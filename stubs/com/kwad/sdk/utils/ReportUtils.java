// Stand-in for the ad SDK's event reporter (outside code), a reporting service that is not rebuilt: an event goes to
// the SDK's log.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.log.LogManager;

public final class ReportUtils {
    private ReportUtils() {
    }

    public static void reportEvent(String event, String value) {
        LogManager.d("ReportUtils", event + ": " + value);
    }
}
