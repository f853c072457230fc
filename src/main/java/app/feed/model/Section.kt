/*
 * Data class pairing a title with optional left and right ad renderers; meta is declared in the
 * body, so equals, hashCode and copy ignore it.
 */
package app.feed.model

import app.ad.host.AdHandle
import app.ad.view2.AdViewRenderer
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

data class Section(
    val title: String,
    val leftItem: AdViewRenderer? = null,
    val rightItem: AdViewRenderer? = null
) {
    var meta: AdHandle? = null

    override fun toString(): String {
        return decodeText(byteArrayOf(), 196) + title +
            decodeText(byteArrayOf(), 60) + leftItem +
            NativeStringDecoder.decode(byteArrayOf(), 110) + rightItem + ")"
    }
}
