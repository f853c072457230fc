/*
 * Mutable status holder for a code, a detail and a message; isSuccess counts only code 0 as
 * success.
 */
package app.stats.payload;

public final class ResponseStatus {

    /**
     * Defaults to -1 so that a status whose code was never set reads as a failure.
     */
    private int code = -1;

    private String detail;

    private String message;

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        return this.code == 0;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final String getDetail() {
        return this.detail;
    }
}
