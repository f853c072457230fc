/*
 * Contract for tracking named events with string properties, reporting errors, and reading a
 * ReportPayload status.
 */
package app.stats.tracker;

import java.util.Map;

import app.stats.payload.ReportPayload;

public interface EventTracker {
    void track(String event, Map<String, String> properties);

    void reportError(int code, String message, String detail);

    ReportPayload getStatus();
}
