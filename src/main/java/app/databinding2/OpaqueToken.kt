/*
 * A marker type whose instances all compare equal to one another; its string form joins a decoded
 * native string, the literal text null and a closing parenthesis.
 */
package app.databinding2

import com.x.q.NativeStringDecoder

class OpaqueToken {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpaqueToken) return false
        return true
    }

    // Hashing is not supported; this always throws.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return NativeStringDecoder.decodeString(byteArrayOf(), 172) + null + ")"
    }
}
