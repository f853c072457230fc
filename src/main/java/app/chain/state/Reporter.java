/*
 * Callback for reporting an event as an error, a warning or with a message.
 */
package app.chain.state;

import app.core.ads.api.flow.task.Event;

public interface Reporter {
    void logError(Event event);

    void logMessage(Event event, String message);

    void logWarning(Event event);
}
