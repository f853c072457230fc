/*
 * Immutable pair of two ints with value-based equality, component accessors, copy helpers and a
 * text form. equals compares both ints, and hashCode combines them as first * 31 + second, so
 * equal pairs always hash equally.
 */
package app.request.builder;

import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class IntPair {
    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    // Calls copy(), taking the current value for each argument whose bit is set in mask.
    public static IntPair copy$default(IntPair pair, int first, int second, int mask, Object marker) {
        // Example: on pair (4, 5) with arguments (0, 9), mask 1 keeps first 4 and takes second 9,
        // giving (4, 9); mask 3 yields a copy equal to the original.
        if ((mask & 1) != 0) {
            first = pair.first;
        }
        if ((mask & 2) != 0) {
            second = pair.second;
        }
        return pair.copy(first, second);
    }

    public final int component1() {
        return this.first;
    }

    public final int component2() {
        return this.second;
    }

    public final IntPair copy(int first, int second) {
        return new IntPair(first, second);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) other;
        return this.first == intPair.first && this.second == intPair.second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }

    public int hashCode() {
        // Example: (2, 3) hashes to 2 * 31 + 3 = 65; large values overflow and wrap silently under
        // int arithmetic.
        return (this.first * 31) + this.second;
    }

    public String toString() {
        // Appends a decoded prefix, first and a decoded separator, then passes second and ')' to
        // TextHelper.appendAndBuild to finish the text.
        return TextHelper.appendAndBuild(new StringBuilder()
                .append(NativeStringDecoder.decodeString(new byte[]{}, 27)).append(this.first)
                .append(Base64XorKt.decode(new byte[]{}, 235)),
                this.second, ')');
    }
}
