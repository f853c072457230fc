/*
 * Holds a cell code, a display text and a list of codes, and hides the text when the cell code
 * equals one decoded value. The companion object maps decoded keys to fixed integer indexes and
 * exposes two decoded constants.
 */
package app.ads.config.cell

import app.util.crypto.Base64Xor as Base64XorKt
import com.x.q.NativeStringDecoder

class AdBase {
    var cellCode = NativeStringDecoder.decodeString(byteArrayOf(), 231)

    var text = ""

    var codes: List<String> = emptyList()

    /**
     * The text comes back unchanged unless cellCode equals the decoded value, in which case the
     * result is an empty string.
     */
    fun getVisibleText(): String {
        return if (cellCode == NativeStringDecoder.decodeString(byteArrayOf(), 56)) "" else text
    }

    // True only when the cell code matches and the text is non-empty
    val isBlankText: Boolean
        get() = cellCode == NativeStringDecoder.decodeString(byteArrayOf(), 71) && text.isNotEmpty()

    companion object {
        // Backing table for getIndex. The indexes are not contiguous: 0 through 7, then 14 and 30.
        // If two decoded keys turn out equal, mapOf keeps the later pair.
        private val INDEX_MAP: Map<String, Int> = mapOf(
            NativeStringDecoder.decodeString(byteArrayOf(), 81) to 0,
            Base64XorKt.decodeText(byteArrayOf(), 131) to 1,
            Base64XorKt.decodeText(byteArrayOf(), 143) to 2,
            Base64XorKt.decodeText(byteArrayOf(), 43) to 3,
            Base64XorKt.decodeText(byteArrayOf(), 76) to 4,
            Base64XorKt.decodeText(byteArrayOf(), 228) to 5,
            Base64XorKt.decodeText(byteArrayOf(), 64) to 6,
            NativeStringDecoder.decodeString(byteArrayOf(), 135) to 7,
            Base64XorKt.decodeText(byteArrayOf(), 93) to 14,
            Base64XorKt.decodeText(byteArrayOf(), 117) to 30
        )

        @JvmField
        val DEFAULT_OPERATOR = NativeStringDecoder.decodeString(byteArrayOf(), 79)

        @JvmField
        val EMPTY_CELL_CODE = NativeStringDecoder.decodeString(byteArrayOf(), 116)

        // Index mapped to the key, or -1 when the key is unknown
        @JvmStatic
        fun getIndex(key: String): Int {
            return INDEX_MAP[key] ?: -1
        }
    }
}
