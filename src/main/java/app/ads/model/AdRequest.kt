/*
 * Describes one ad load: its priority, id, tag, attempt count and the suspend function that
 * performs it.
 */
package app.ads.model

import app.util.crypto.string.codec.decodeText
import com.x.q.NativeStringDecoder

data class AdRequest(
    val priority: Int = -1,
    val id: String = "",
    val tag: String = "",
    var attempts: Int = 0,
    val loader: suspend () -> Unit = {}
) {

    override fun toString(): String {
        return decodeText(byteArrayOf(), 253) +
            priority + NativeStringDecoder.decode(byteArrayOf(), 161) + id +
            decodeText(byteArrayOf(), 40) + tag + NativeStringDecoder.decode(byteArrayOf(), 66) +
            attempts + decodeText(byteArrayOf(), 25) + loader + ")"
    }

}
