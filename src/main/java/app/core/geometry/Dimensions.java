/*
 * An immutable width and height pair with field-by-field equality, a matching hash, and a copy
 * helper that lets callers replace only one of the two values.
 */
package app.core.geometry;

import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class Dimensions {
    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int component1() {
        return this.width;
    }

    public final int component2() {
        return this.height;
    }

    public final Dimensions copy(int width, int height) {
        return new Dimensions(width, height);
    }

    /**
     * Bit 1 of the mask keeps the old width and bit 2 keeps the old height. For (10,20) with mask
     * 1 and i2 = 50 the result is (10,50). With mask 3 the result is a new object equal to the
     * original.
     */
    public static Dimensions copy$default(Dimensions dimensions, int i, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = dimensions.width;
        }
        if ((i3 & 2) != 0) {
            i2 = dimensions.height;
        }
        return dimensions.copy(i, i2);
    }

    /**
     * Builds the text as a decoded prefix, the width, and a decoded separator, then hands the
     * builder, the height and ')' to TextHelper.
     */
    public String toString() {
        return TextHelper.appendIntCharToString(new StringBuilder()
                .append(NativeStringDecoder.decodeString(new byte[]{}, 16)).append(this.width)
                .append(Base64XorKt.decodeText(new byte[]{}, 14)), this.height, ')');
    }

    /**
     * Integer.hashCode returns the int itself, so (2,3) hashes to 31*2+3 = 65. It uses the same
     * two fields as equals, so equal objects share a hash.
     */
    public int hashCode() {
        return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
    }

    /**
     * Any non-Dimensions argument, null included, fails the instanceof check and returns false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dimensions)) {
            return false;
        }
        Dimensions dimensions = (Dimensions) o;
        if (this.width != dimensions.width) {
            return false;
        }
        return this.height == dimensions.height;
    }
}
