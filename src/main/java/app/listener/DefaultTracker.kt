/*
 * Implements ConfigListener by only writing log entries through StringHolder.log. init logs two
 * fixed decoded strings. onConfigReceived logs a message built from the URL and the config map.
 */
package app.listener

import android.app.Application
import app.device.store.StringHolder
import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class DefaultTracker : ConfigListener {

    companion object {
        @JvmField
        val SOURCE_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 28)
    }

    override fun onConfigReceived(url: String, config: HashMap<String, String>) {
        // The message is assembled in order: appendDecoded writes into this builder with url
        // passed to it, then a decoded separator is added, then the map's toString.
        StringHolder.log(NativeStringDecoder.decodeString(byteArrayOf(), 158), buildString {
            AppendDecoder.appendDecoded(byteArrayOf(), 106, this, url)
            append(NativeStringDecoder.decodeString(byteArrayOf(), 214))
            append(config)
        })
    }

    override fun init(application: Application) {
        StringHolder.log(decodeText(byteArrayOf(), 182), decodeText(byteArrayOf(), 31))
    }

}
