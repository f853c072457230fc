package app.core.request.model;

/** What the router holds for one registered handler or target: its name and code, its priority, and whether
 * the caller's result waits (delayEnabled) until the request's delay has passed. */
public class RequestState {
    public String name;
    public int code;
    public int priority;
    public boolean delayEnabled;
    public boolean started;

    public RequestState(String name) {
        this.name = name;
    }

    public boolean isStarted() {
        return started;
    }
}
