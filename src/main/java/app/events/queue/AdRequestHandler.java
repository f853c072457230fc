/*
 * Accepts AdObjectMatcher registrations and removals, looks up an EventQueue by string tag, and
 * reports whether it is ready.
 */
package app.events.queue;

public interface AdRequestHandler {
    void register(AdObjectMatcher matcher);
    void unregister(AdObjectMatcher matcher);

    EventQueue getQueue(String tag);
    boolean isReady();
}
