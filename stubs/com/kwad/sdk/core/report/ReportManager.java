// Stand-in for the ad SDK's report sender (outside code), a reporting service that is not rebuilt: each event goes
// to the SDK's log as JSON.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.log.LogManager;

public final class ReportManager {
    public static void report(ReportEvent event) {
        LogManager.d("ReportManager", event.actionType + " " + event.toJson());
    }
}
