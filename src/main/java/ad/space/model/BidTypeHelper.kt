/*
 * Maps a BidInfo's rawType, and for two types also its renderType, to label text, beside small
 * accessors that accept null. BidInfo.labelOf calls labelFor, and BidInfo caches the result in its
 * label property.
 */
package ad.space.model

import ad.util.crypto.decodeText
import com.x.q.NativeStringDecoder

// Helper for ad type label logic
object BidTypeHelper {

    /**
     * Null gives an empty string. Four decoded rawType keys map to fixed labels, and two of those
     * keys pick between two labels by renderType. Any other rawType is returned as it is.
     */
    fun labelFor(info: BidInfo?): String {
        if (info == null) return ""
        when (info.rawType) {
            NativeStringDecoder.decodeString(byteArrayOf(), 55) ->
                return if (info.renderType == decodeText(byteArrayOf(), 126)) NativeStringDecoder.decodeString(byteArrayOf(), 153) else decodeText(byteArrayOf(), 39)
            NativeStringDecoder.decodeString(byteArrayOf(), 172) ->
                return decodeText(byteArrayOf(), 103)
            NativeStringDecoder.decodeString(byteArrayOf(), 151) ->
                return if (info.renderType == NativeStringDecoder.decodeString(byteArrayOf(), 106)) NativeStringDecoder.decodeString(byteArrayOf(), 159) else NativeStringDecoder.decodeString(byteArrayOf(), 132)
            decodeText(byteArrayOf(), 49) ->
                return NativeStringDecoder.decodeString(byteArrayOf(), 72)
            else -> return info.rawType
        }
    }

    fun rawTypeOf(info: BidInfo?): String {
        if (info == null) return ""
        return info.rawType
    }

    @Deprecated(message = "legacy")
    fun passThrough(text: String): String {
        return text
    }

    /**
     * Null and empty text both give a decoded fallback; any other text is returned unchanged.
     */
    fun nonEmptyOr(text: String?): String {
        return if (text.isNullOrEmpty()) decodeText(byteArrayOf(), 99) else text
    }
}
