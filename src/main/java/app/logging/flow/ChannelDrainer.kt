/*
 * Turns each Unit signal received from the channel into one ApiClient.syncAll(false) call.
 */
package app.logging.flow

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder.decodeString
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun channelDrainer(channel: ReceiveChannel<Unit>) {
    val iterator = channel.iterator()
    while (iterator.hasNext()) {
        iterator.next()
        ApiClient.syncAll(false)
    }
    // Reached only after the channel closes normally and every signal has been handled.
    LogDelegate.error(decodeString(byteArrayOf(), 119), decodeText(byteArrayOf(), 200))
}
