/*
 * Adapts Logger2 to EventHub: each log call becomes one tracked event with fixed type, tag and
 * category strings. The event carries a single parameter holding the log2 flag as text, and warn
 * and error do nothing.
 */
package app.analytics2

import app.config.session.EventHub
import app.net.model.Logger2
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class LogBridge:Logger2{

    /**
     * The message and the Throwable are not forwarded; only log2 reaches the event.
     */
    override fun log(message: String, log2: Boolean, tag: Throwable?) {
        EventHub.instance.trackEvent(
            decodeText(byteArrayOf(-73, 19, 101, -98, -37, 98, 111, -66, 127, -68, -106, -32), 44),
            decodeText(byteArrayOf(22, -78, 98, 42, 21, -99, -29, 9, -96, 23), 90),
            decodeText(byteArrayOf(42, 54, 67, -123, 114, -88, -36, -120, -1, -26, 7, 42, -97, -54, -95, 79, 8, -59, -39, -6, -35, -12, 12), 145),
            mapOf(
                    NativeStringDecoder.decodeString(byteArrayOf(5, 11, 0, 71, 44, 50, 70, 29, 45, 89, 5, 92, 115, 24, 2, 71, 62, 34, 44, 66, 116, 14, 35, 4, 34, 43, 0, 71, 42, 51, 5, 91, 82), 164) to log2.toString())
        )
    }

    override fun warn(message: String) {
    }

    override fun error(message: String) {}

}
