package app.net.logging.sink;

/** How much of a request and its response {@link LoggingInterceptor} writes: nothing, the first lines, or the bodies too. */
public enum AdBase {
    NONE,
    BASIC,
    BODY
}
