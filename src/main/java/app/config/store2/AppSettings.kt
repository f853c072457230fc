/*
 * A singleton logger whose overridden tag reads and writes one private, natively decoded string.
 */
package app.config.store2

import app.log.format.JsonLogger
import com.x.q.NativeStringDecoder

object AppSettings : JsonLogger() {
    private var token = NativeStringDecoder.decodeString(byteArrayOf(), 171)

    override var tag: String
        get() = token
        set(value){ token = value }
}
