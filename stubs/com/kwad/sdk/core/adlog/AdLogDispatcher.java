// Stand-in for the ad SDK's ad-log sender (outside code). Sending to the maker's log server is not rebuilt: a flush
// takes each queued entry that may still be retried and writes it to the SDK's log.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.adlog.queue.AdLogEntry;
import com.kwad.sdk.core.adlog.queue.AdLogQueue;
import com.kwad.sdk.core.log.LogManager;

public final class AdLogDispatcher {
    private AdLogDispatcher() {
    }

    public static void flushPending() {
        for (AdLogEntry entry; (entry = AdLogQueue.getInstance().pollForRetry()) != null; ) {
            LogManager.d("AdLogDispatcher", "resend " + entry);
        }
    }
}
