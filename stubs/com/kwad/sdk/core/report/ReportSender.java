// Stand-in for the ad SDK's event sender (outside code), a reporting service that is not rebuilt: an event goes to
// the SDK's log as the JSON its converter writes.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.log.LogManager;

public final class ReportSender {
    private ReportSender() {
    }

    public static void send(ReportEvent event) {
        send(event, false);
    }

    public static void send(ReportEvent event, boolean immediate) {
        LogManager.d("ReportSender", event.actionType + (immediate ? " now " : " ") + event.toJson());
    }
}
