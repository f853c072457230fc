/*
 * Contract for logging an event with category, label and parameters, either at once or deferred.
 */
package app.config.session;

import java.util.Map;

public interface EventLogger {
    void logEvent(String event, String category, String label, Map<String, Object> params);
    void logEventDeferred(String event, String category, String label, Map<String, Object> params);
}
