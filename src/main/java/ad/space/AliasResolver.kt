/*
 * Resolves a name by lowercasing it and testing it against a fixed list of decoded keys, each
 * paired with a decoded result, through one shared instance. The companion decodes its fields
 * once, when the class is first loaded. resolveAlias decodes its keys and results again on every
 * call.
 */
package ad.space

import app.util.crypto.strings.decode.TextDecoder
import com.x.q.NativeStringDecoder

/**
 * Maps known names, compared case-insensitively, to their aliases; any other input is returned unchanged.
 */
class AliasResolver private constructor(){
    companion object {
        /**
         * Each field is decoded once during class initialisation and stays fixed afterwards. A
         * decoder that throws here makes the class fail to load.
         */
        @JvmField val aliasConstant01 = TextDecoder.decodeText(byteArrayOf(), 129)
        @JvmField val aliasConstant02 = TextDecoder.decodeText(byteArrayOf(), 60)
        @JvmField val aliasConstant03 = NativeStringDecoder.decodeString(byteArrayOf(), 152)
        @JvmField val aliasConstant04 = TextDecoder.decodeText(byteArrayOf(), 106)
        @JvmField val aliasConstant05 = NativeStringDecoder.decodeString(byteArrayOf(), 69)
        @JvmField val aliasConstant06 = TextDecoder.decodeText(byteArrayOf(), 62)
        @JvmField val aliasConstant07 = NativeStringDecoder.decodeString(byteArrayOf(), 97)
        @JvmField val aliasConstant08 = NativeStringDecoder.decodeString(byteArrayOf(), 33)
        @JvmField val aliasConstant09 = TextDecoder.decodeText(byteArrayOf(), 233)
        @JvmField val aliasConstant10 = NativeStringDecoder.decodeString(byteArrayOf(), 127)
        @JvmField val aliasConstant11 = TextDecoder.decodeText(byteArrayOf(), 196)
        @JvmField val aliasConstant12 = TextDecoder.decodeText(byteArrayOf(), 173)
        @JvmField val aliasConstant13 = TextDecoder.decodeText(byteArrayOf(), 23)
        @JvmField val aliasConstant14 = TextDecoder.decodeText(byteArrayOf(), 146)
        @JvmField val aliasConstant15 = NativeStringDecoder.decodeString(byteArrayOf(), 168)

        /**
         * Callers use this shared instance because the constructor is private. It holds no state
         * of its own.
         */
        @JvmField val instance: AliasResolver = AliasResolver()
    }

    /**
     * Each key is decoded as it is compared, so the cost grows with the number of branches. An
     * input that matches no key is returned exactly as given, keeping its original case rather
     * than the lowercased form.
     */
    fun resolveAlias(s: String): String {
        // Branches are tried top to bottom, and the first key equal to the lowercased input wins.
        // A key repeated lower down therefore never matches. A key containing uppercase letters
        // cannot match either, since lowercase() uses the root locale.
        return when (s.lowercase()) {
            TextDecoder.decodeText(byteArrayOf(), 128) -> NativeStringDecoder.decodeString(byteArrayOf(), 73)
            TextDecoder.decodeText(byteArrayOf(), 16) -> TextDecoder.decodeText(byteArrayOf(), 87)
            TextDecoder.decodeText(byteArrayOf(), 166) -> NativeStringDecoder.decodeString(byteArrayOf(), 166)
            TextDecoder.decodeText(byteArrayOf(), 194) -> TextDecoder.decodeText(byteArrayOf(), 115)
            TextDecoder.decodeText(byteArrayOf(), 177) -> NativeStringDecoder.decodeString(byteArrayOf(), 15)
            TextDecoder.decodeText(byteArrayOf(), 26) -> TextDecoder.decodeText(byteArrayOf(), 197)
            TextDecoder.decodeText(byteArrayOf(), 200) -> TextDecoder.decodeText(byteArrayOf(), 59)
            TextDecoder.decodeText(byteArrayOf(), 162) -> TextDecoder.decodeText(byteArrayOf(), 199)
            TextDecoder.decodeText(byteArrayOf(), 78) -> NativeStringDecoder.decodeString(byteArrayOf(), 117)
            NativeStringDecoder.decodeString(byteArrayOf(), 21) -> TextDecoder.decodeText(byteArrayOf(), 183)
            NativeStringDecoder.decodeString(byteArrayOf(), 78) -> NativeStringDecoder.decodeString(byteArrayOf(), 35)
            TextDecoder.decodeText(byteArrayOf(), 85) -> TextDecoder.decodeText(byteArrayOf(), 93)
            NativeStringDecoder.decodeString(byteArrayOf(), 130) -> NativeStringDecoder.decodeString(byteArrayOf(), 215)
            else -> s
        }
    }
}
