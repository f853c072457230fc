/*
 * Pairs an item's details with a Playlist and a mutable enabled flag, as a data class whose
 * equality covers all three.
 */
package app.cache.model

import app.download.model.ItemDetails
import app.util.crypto.strings.codec.TextDecoder
import com.x.q.NativeStringDecoder

data class CachedPage(
    var enabled: Boolean,
    val source: ItemDetails,
    val loader: Playlist,
) {
    /**
     * Replaces the generated toString with decoded labels placed before enabled, source and
     * loader, ending in a closing parenthesis.
     */
    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 223) + enabled +
                NativeStringDecoder.decode(byteArrayOf(), 189) + source +
                TextDecoder.decodeText(byteArrayOf(), 86) + loader +
                ")"
    }
}
