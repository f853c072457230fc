/*
 * Checked exception carrying an integer code alongside its message.
 */
package errors;

public class CodedException extends Exception {
    /**
     * Public and mutable, and kept apart from getMessage(), which returns only the message.
     */
    public int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }
}
