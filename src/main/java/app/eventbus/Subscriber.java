/*
 * Callback through which DispatchTask hands each posted TimedEvent to listeners.
 */
package app.eventbus;

public interface Subscriber {

    void onEvent(TimedEvent t);
}
