package app.chain.state;

import ad.space.event.Event;

public interface Reporter {
    void logError(Event event);

    void logMessage(Event event, String message);

    void logWarning(Event event);
}
