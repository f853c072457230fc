/*
 * Holds a mutable integer pair compared by value; a mask in the full constructor can force either
 * coordinate to zero.
 */
package app.charge.model;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public final class Point2 {
	public int x, y;

	public Point2() {
		// Mask 3 sets both bits, so this is the point (0, 0).
		this(0, 0, 3);
	}

	// bit 1 of defaultsMask zeroes x, bit 2 zeroes y
	public Point2(int x, int y, int defaultsMask) {
		super();
		this.x = (defaultsMask & 1) != 0 ? 0 : x;
		this.y = (defaultsMask & 2) != 0 ? 0 : y;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Point2)) {
			return false;
		}
		Point2 that = (Point2) o;

		if (this.x != that.x) {
			return false;
		}
		if (this.y != that.y) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// For (2, 3): 31*0+2 is 2, then 31*2+3 is 65.
		hash = 31 * hash + x;
		hash = 31 * hash + y;
		return hash;
	}

	@Override
	public String toString() {
		return TextHelper.appendIntCharToString(new StringBuilder()
			.append(Base64XorKt.decodeText(new byte[]{}, 225)).append(x)
			.append(Base64XorKt.decodeText(new byte[]{}, 172))
			, y, ')');
	}
}
