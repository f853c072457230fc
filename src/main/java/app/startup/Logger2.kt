/*
 * Writes messages through AppLogger, each prefixed with a decoded constant.
 */
package app.startup

import app.core.base.util.AppLogger
import app.util.crypto.decodeText

object Logger2 {
    init {
        decodeText(byteArrayOf(), 53)
    }

    @JvmStatic
    fun log(msg: String) {
        AppLogger.log(decodeText(byteArrayOf(), 187) + msg)
    }
}
