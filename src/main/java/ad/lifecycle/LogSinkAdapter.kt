/*
 * Load callback tied to one ad tag. It logs closes and errors together with that tag, and error
 * logs also carry the numeric code and the message text. The ready event is ignored.
 */
package ad.lifecycle

import ads.display.LoadCallback
import app.common.base.context.Logger2
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class LogSinkAdapter(
    private val tag: String
) : LoadCallback {

    override fun onReady() {
    }

    override fun onClosed() {
        Logger2.logError(decodeText(byteArrayOf(), 65) + tag)
    }

    override fun onError(code: Int, message: String) {
        // The message is checked before it is appended.
        LoadCallback.checkMessage(message)
        val builder = StringBuilder()
        builder.append(NativeStringDecoder.decode(byteArrayOf(), 195))
        builder.append(tag)
        TextHelper.appendCode(byteArrayOf(), 153, builder, code)
        Logger2.logError(builder.append(NativeStringDecoder.decode(byteArrayOf(), 192)).append(message).toString())
    }
}
