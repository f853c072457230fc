/*
 * Logging hook taking a message and a Throwable, neither annotated for null.
 */
package app.sdk.api;

public interface Logger2 {
    void log(String msg, Throwable throwable);
}
