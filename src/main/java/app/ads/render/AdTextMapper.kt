/*
 * Holds two fixed string-to-string tables and maps text through them. translate picks a table from
 * the SessionManager personalization flag, and reverseLookup searches the default table by value.
 * Both tables are read-only and are built when the object is first initialized.
 */
package app.ads.render

import app.activity.tracker.SessionManager
import app.util.crypto.text.codec.TextDecoder
import com.x.q.NativeStringDecoder

object AdTextMapper {

    /**
     * Each key and value comes from a decoder call made during object initialization, so any
     * exception from a decoder is raised on first use of AdTextMapper. If two decoded keys are
     * equal, mapOf keeps only the later pair, so the table can hold fewer than ten entries.
     */
    val defaultMap: Map<String, String> = mapOf(
        TextDecoder.decodeText(byteArrayOf(), 55) to NativeStringDecoder.decodeString(byteArrayOf(), 72),
        TextDecoder.decodeText(byteArrayOf(), 196) to NativeStringDecoder.decodeString(byteArrayOf(), 73),
        TextDecoder.decodeText(byteArrayOf(), 108) to TextDecoder.decodeText(byteArrayOf(), 1),
        NativeStringDecoder.decodeString(byteArrayOf(), 71) to NativeStringDecoder.decodeString(byteArrayOf(), 98),
        TextDecoder.decodeText(byteArrayOf(), 69) to NativeStringDecoder.decodeString(byteArrayOf(), 162),
        NativeStringDecoder.decodeString(byteArrayOf(), 39) to TextDecoder.decodeText(byteArrayOf(), 46),
        TextDecoder.decodeText(byteArrayOf(), 97) to NativeStringDecoder.decodeString(byteArrayOf(), 133),
        NativeStringDecoder.decodeString(byteArrayOf(), 122) to TextDecoder.decodeText(byteArrayOf(), 132),
        TextDecoder.decodeText(byteArrayOf(), 241) to TextDecoder.decodeText(byteArrayOf(), 183),
        TextDecoder.decodeText(byteArrayOf(), 198) to TextDecoder.decodeText(byteArrayOf(), 1)
    )

    /**
     * Only translate reads this map, and only when the session is personalized. reverseLookup
     * never searches it.
     */
    val alternateMap: Map<String, String> = mapOf(
        TextDecoder.decodeText(byteArrayOf(), 30) to TextDecoder.decodeText(byteArrayOf(), 88),
        NativeStringDecoder.decodeString(byteArrayOf(), 207) to NativeStringDecoder.decodeString(byteArrayOf(), 94),
        NativeStringDecoder.decodeString(byteArrayOf(), 4) to NativeStringDecoder.decodeString(byteArrayOf(), 176),
        NativeStringDecoder.decodeString(byteArrayOf(), 53) to NativeStringDecoder.decodeString(byteArrayOf(), 140),
        TextDecoder.decodeText(byteArrayOf(), 140) to TextDecoder.decodeText(byteArrayOf(), 23),
        NativeStringDecoder.decodeString(byteArrayOf(), 242) to TextDecoder.decodeText(byteArrayOf(), 96),
        TextDecoder.decodeText(byteArrayOf(), 154) to NativeStringDecoder.decodeString(byteArrayOf(), 145),
        NativeStringDecoder.decodeString(byteArrayOf(), 196) to NativeStringDecoder.decodeString(byteArrayOf(), 197),
        NativeStringDecoder.decodeString(byteArrayOf(), 90) to NativeStringDecoder.decodeString(byteArrayOf(), 158),
        NativeStringDecoder.decodeString(byteArrayOf(), 192) to NativeStringDecoder.decodeString(byteArrayOf(), 24)
    )

    // Looks the key up in the map chosen by the personalization setting; unknown keys come back unchanged.
    fun translate(key: String): String {
        if (SessionManager.getInstance().isPersonalized) {
            // A personalized session never falls back to defaultMap. For example, if a key exists
            // only in defaultMap and isPersonalized is true, translate returns the key itself.
            alternateMap[key]?.let { return it }
        } else {
            defaultMap[key]?.let { return it }
        }
        return key
    }

    // Finds the default-map key for a value, or a fixed fallback when none matches.
    fun reverseLookup(value: String): String {
        // The scan is linear over the keys in declaration order, because mapOf keeps insertion
        // order. When several keys share a value, the first one declared is returned.
        for (key in defaultMap.keys) {
            if (value == defaultMap[key]) return key
        }
        // This value is returned whenever no defaultMap value equals the input.
        return TextDecoder.decodeText(byteArrayOf(), 2)
    }
}
