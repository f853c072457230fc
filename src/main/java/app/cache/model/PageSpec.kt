/*
 * Describes a page by kind, width, label and flags, with mode and priority codes kept as plain
 * Ints.
 */
package app.cache.model

import app.util.crypto.strings.codec.TextDecoder
import com.x.q.NativeStringDecoder

data class PageSpec(
    var kind : Int = 0,
    val width: Int,
    val label: String,
    var flags : Int = PRIORITY_ONE,
) {

    /**
     * MODE_ constants run 1 to 4 and PRIORITY_ constants 1 to 3; flags defaults to PRIORITY_ONE,
     * while kind's default 0 matches no constant.
     */
    companion object {
        const val MODE_TWO = 2

        const val MODE_ONE = 1

        const val MODE_THREE = 3

        const val MODE_FOUR = 4

        const val PRIORITY_TWO = 2

        const val PRIORITY_ONE = 1

        const val PRIORITY_THREE = 3
    }

    /**
     * Width and label are each preceded by the same decoded separator.
     */
    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 254) + kind +
                TextDecoder.decodeText(byteArrayOf(), 232) + width +
                TextDecoder.decodeText(byteArrayOf(), 232) + label +
                TextDecoder.decodeText(byteArrayOf(), 147) + flags +
                ")"
    }
}
