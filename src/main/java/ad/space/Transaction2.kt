/*
 * Pairs an integer code with a detail string as a value type whose equality, hash and emptiness
 * depend only on those two fields.
 */
package ad.space

import app.text.builder.TextHelper.appendStringCharToString
import com.x.q.NativeStringDecoder

data class Transaction2(val code: Int, val detail: String) {
    /**
     * True for any instance with code 0 and empty detail, not just the shared EMPTY;
     * Transaction2(0, "x") is not empty.
     */
    fun isEmptyTransaction(): Boolean =
        this == EMPTY || code == 0 && detail.isEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction2) return false

        if (code != other.code) return false
        if (detail != other.detail) return false

        return true
    }

    /**
     * Consistent with equals: equal code and detail always give equal hashes.
     */
    override fun hashCode(): Int = code * 31 + detail.hashCode()

    override fun toString(): String = appendStringCharToString(
        StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 37))
            .append(code).append(NativeStringDecoder.decode(byteArrayOf(), 32)),
        detail, ')'
    )

    companion object {
        private val EMPTY = Transaction2(0, "")
        fun empty(): Transaction2 = EMPTY
    }
}
