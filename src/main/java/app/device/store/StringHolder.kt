/*
 * Singleton JsonLogger whose tag property reads and writes one private backing string.
 */
package app.device.store

import app.log.format.JsonLogger
import app.util.crypto.decodeText

object StringHolder : JsonLogger() {

    private var value: String = decodeText(byteArrayOf(), 0x47)

    override var tag: String
        get() = value
        set(value) {
            this.value = value
        }
}
