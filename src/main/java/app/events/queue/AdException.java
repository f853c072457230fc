/*
 * Checked exception for the event queue code; its four constructors mirror those of Exception, so
 * message and cause pass through unchanged.
 */
package app.events.queue;

public final class AdException extends Exception {
    public AdException() {
        super();
    }

    public AdException(String message) {
        super(message);
    }

    public AdException(String message, Throwable cause) {
        super(message, cause);
    }

    public AdException(Throwable cause) {
        super(cause);
    }
}
