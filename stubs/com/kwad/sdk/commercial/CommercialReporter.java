// Stand-in for the ad SDK's commercial log sender (outside code), a reporting service that is not rebuilt: an event
// kept by its sample rate goes to the SDK's log as its category, tag, context and payload JSON.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.log.LogManager;

public final class CommercialReporter {
    private static final String TAG = "CommercialReporter";

    public static void report(CommercialEventBuilder event) {
        if (Math.random() >= event.sampleRate) {
            return;
        }
        LogManager.d(TAG, event.category + " " + event.tagKey + "=" + event.tagValue
                + (event.context == null ? "" : " adStyle=" + event.context.adStyle)
                + " " + (event.data == null ? "{}" : event.data.toJson()));
    }

    public static void report(String category, com.kwad.sdk.core.JsonModel msg) {
        report(CommercialEventBuilder.create().setCategory(category).setData(msg));
    }

    public static void reportHybridLoad(String category, com.kwad.sdk.core.JsonModel msg) {
        report(category, msg);
    }

    public static void send(CommercialEventBuilder event) {
        report(event);
    }
}
