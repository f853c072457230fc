package app.net.util;

/** The message shown for a request error code that came without one. */
public final class ErrorMessage {
    public static final int UNKNOWN = -1;
    public static final int PARSE_FAILED = -2;
    public static final int NETWORK_FAILED = -3;

    private ErrorMessage() {
    }

    public static String getMessage(int code) {
        switch (code) {
            case PARSE_FAILED:
                return "Response could not be read";
            case NETWORK_FAILED:
                return "Network unavailable";
            default:
                return "Request failed (" + code + ")";
        }
    }
}
