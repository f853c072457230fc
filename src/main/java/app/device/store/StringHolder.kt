package app.device.store

import app.log.format.JsonLogger
import app.util.crypto.decodeText

object StringHolder : JsonLogger() {

    private var value: String = decodeText(byteArrayOf(), 0x47)

    override fun setTag(value: String) {
        this.value = value
    }

    override fun getTag(): String {
        return value
    }
}
