/*
 * Provides five type constants, decoded once when the object is first used, and normalizeType.
 * normalizeType maps a lower-cased type name to one of five paired keys, or to a default key for
 * any other name, the empty one included. Its comparison and result strings are decoded again on
 * each call.
 */
package ad.space

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.Locale

object TypeResolver {
    @JvmField
    val TYPE_ONE = decodeText(byteArrayOf(), 35)

    @JvmField
    val TYPE_TWO = NativeStringDecoder.decode(byteArrayOf(), 38)

    @JvmField
    val TYPE_THREE = decodeText(byteArrayOf(), 157)

    @JvmField
    val TYPE_FOUR = NativeStringDecoder.decode(byteArrayOf(), 211)

    @JvmField
    val TYPE_FIVE = NativeStringDecoder.decode(byteArrayOf(), 245)

    // Maps a type name, compared in lower case, to its matching key, or to a default.
    fun normalizeType(type: String): String {
        // Locale.ROOT keeps the lower-casing the same whatever the device locale.
        var lowerCase = type.lowercase(Locale.ROOT)
        return when (lowerCase) {
            decodeText(byteArrayOf(), 203) -> NativeStringDecoder.decode(byteArrayOf(), 185)
            decodeText(byteArrayOf(), 26) -> NativeStringDecoder.decode(byteArrayOf(), 220)
            decodeText(byteArrayOf(), 225) -> NativeStringDecoder.decode(byteArrayOf(), 221)
            NativeStringDecoder.decode(byteArrayOf(), 252) -> NativeStringDecoder.decode(byteArrayOf(), 186)
            decodeText(byteArrayOf(), 20) -> NativeStringDecoder.decode(byteArrayOf(), 56)
            else -> decodeText(byteArrayOf(), 49)
        }
    }
}
