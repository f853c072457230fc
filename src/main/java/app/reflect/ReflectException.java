/*
 * Unchecked exception thrown by Reflect, carrying either a message or the wrapped underlying
 * cause.
 */
package app.reflect;

public class ReflectException extends    RuntimeException {
    private static final long serialVersionUID = -2243843843843438438L;

    public ReflectException(String message) {
        super(message);
    }

    public ReflectException(Throwable cause) {
        super(cause);
    }
}
