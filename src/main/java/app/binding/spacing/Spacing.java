/*
 * Immutable value object holding a float scale and two int offsets, with equals, hashCode and
 * toString all built from those three fields.
 */
package app.binding.spacing;

import com.strings.crypto.StringDecryptor;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public final class Spacing {
    public final int end;
    public final int start;
    public final float scale;

    public Spacing() {
        this(0.0f, 0, 0);
    }

    /**
     * The leftRight argument is stored as start and topBottom as end.
     */
    public Spacing(float scale, int leftRight, int topBottom) {
        this.scale = scale;
        this.start = leftRight;
        this.end = topBottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Spacing)) {
            return false;
        }
        Spacing spacing = (Spacing) other;
        // Float.compare counts NaN as equal to NaN and tells 0.0f from -0.0f, which keeps equals
        // consistent with floatToIntBits in hashCode.
        if (Float.compare(this.scale, spacing.scale) != 0 || this.start != spacing.start) {
            return false;
        }
        return this.end == spacing.end;
    }

    @Override
    public int hashCode() {
        return (((Float.floatToIntBits(this.scale) * 31) + this.start) * 31) + this.end;
    }

    @Override
    public String toString() {
        // Appends scale, start and end in that order between decoded separators, then closes with
        // ')'.
        return TextHelper.appendIntCharToString(new StringBuilder().append(StringDecryptor.decodeString(new byte[]{}, 210)).append(this.scale).append(Base64XorKt.decodeText(new byte[]{}, 201)).append(this.start).append(Base64XorKt.decodeText(new byte[]{}, 207)), this.end, ')');
    }
}
