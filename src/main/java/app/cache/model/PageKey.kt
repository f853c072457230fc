/*
 * Identifies a page by key and label; the paging counters declared in the class body are mutable
 * and left out of equals, hashCode and copy.
 */
package app.cache.model

import app.util.crypto.strings.codec.TextDecoder
import com.x.q.NativeStringDecoder

data class PageKey(
    val key: String,
    val label: String,
) {

    var pageIndex = -1

    var pageSize = 100

    var offset = -1

    var count = -1

    var position = -1

    var version = -1

    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 197) + key +
                TextDecoder.decodeText(byteArrayOf(), 225) + label +
                ")"
    }
}
