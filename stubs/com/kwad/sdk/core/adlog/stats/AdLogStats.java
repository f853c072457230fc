// Stand-in for the ad SDK's ad-log queue statistics (outside code), a reporting service that is not rebuilt: each
// step of an entry through the retry queue goes to the SDK's log.
package com.kwad.sdk.core.adlog.stats;

import com.kwad.sdk.core.adlog.queue.AdLogConfig;
import com.kwad.sdk.core.adlog.queue.AdLogEntry;
import com.kwad.sdk.core.log.LogManager;

public final class AdLogStats {
    private AdLogStats() {
    }

    private static void log(String step, AdLogEntry entry, int queueSize) {
        LogManager.d("AdLogStats", step + " " + entry + " queue=" + queueSize);
    }

    public static void reportReceived(AdLogEntry entry, AdLogConfig config, int queueSize) {
        log("received", entry, queueSize);
    }

    public static void reportEnqueued(AdLogEntry entry, AdLogConfig config, int queueSize) {
        log("enqueued", entry, queueSize);
    }

    public static void reportDropped(AdLogEntry entry, AdLogConfig config, int queueSize) {
        log("dropped", entry, queueSize);
    }

    public static void reportRetryExceeded(AdLogEntry entry, AdLogConfig config, int queueSize) {
        log("retry exceeded", entry, queueSize);
    }

    public static void reportPolled(AdLogEntry entry, AdLogConfig config, int queueSize) {
        log("polled", entry, queueSize);
    }

    public static void reportExpired(AdLogEntry entry, AdLogConfig config, int queueSize, long ageMs) {
        log("expired after " + ageMs + " ms", entry, queueSize);
    }

    public static void reportRetry(AdLogEntry entry, AdLogConfig config, int queueSize, long ageMs) {
        log("retry after " + ageMs + " ms", entry, queueSize);
    }
}
