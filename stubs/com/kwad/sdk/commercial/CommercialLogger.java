// Stand-in for the ad SDK's commercial logger entry (outside code): hands each event to CommercialReporter.
package com.kwad.sdk.commercial;

public final class CommercialLogger {
    public static void report(CommercialEventBuilder event) {
        CommercialReporter.report(event);
    }
}
