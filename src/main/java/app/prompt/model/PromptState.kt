/*
 * Holds a key, an optional renderer and a mutable ad handle. The handle is declared outside the
 * constructor, so equals, hashCode and copy ignore it.
 */
package app.prompt.model

import app.ad.host.AdHandle
import app.ad.view2.AdViewRenderer
import app.util.crypto.text.codec.decodeText
import com.x.q.NativeStringDecoder

data class PromptState(
    val key: String,
    val target: AdViewRenderer? = null
) {
    var view: AdHandle? = null

    override fun toString(): String {
        return decodeText(byteArrayOf(), 65) +
            key + NativeStringDecoder.decodeString(byteArrayOf(), 195) +
            target + ")"
    }
}
