/*
 * Immutable wrapper around one int status code with value equality, a copy helper and two
 * classification checks. The hash is the code itself, so equal instances always hash equally.
 */
package app.route.state;

import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;

public final class StatusCode {
    private final int code;

    public StatusCode(int code) {
        this.code = code;
    }

    // Calls copy(), taking the current code when bit 1 is set in mask.
    public static StatusCode copy$default(StatusCode statusCode, int code, int mask, Object marker) {
        if ((mask & 1) != 0) {
            code = statusCode.code;
        }
        return statusCode.copy(code);
    }

    public final int component1() {
        return this.code;
    }

    public final StatusCode copy(int code) {
        return new StatusCode(code);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof StatusCode) && this.code == ((StatusCode) other).code;
    }

    public final int getCode() {
        return this.code;
    }

    public int hashCode() {
        return this.code;
    }

    /**
     * Only -1 counts as unknown; a code such as 2 or -5 is neither unknown nor valid.
     */
    public final boolean isUnknown() {
        return this.code == -1;
    }

    public final boolean isValid() {
        // Accepts exactly 0 and 1, so isValid and isUnknown are never both true.
        return this.code == 0 || this.code == 1;
    }

    public String toString() {
        // The text is a decoded prefix, then the code and ')' added by TextHelper.appendAndBuild.
        return TextHelper.appendAndBuild(new StringBuilder()
                .append(NativeStringDecoder.decodeString(new byte[]{}, 127)),
                this.code, ')');
    }
}
