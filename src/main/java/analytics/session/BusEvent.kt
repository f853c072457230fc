/*
 * Carries a named event with log items and its creation time; toString wraps the name between two
 * decoded text fragments.
 */
package analytics.session

import app.text.builder.TextHelper
import app.util.crypto.decodeText

open class BusEvent(val name: String) {
    var items: List<LogItem> = emptyList()
    var timestamp: Long = System.currentTimeMillis()

    override fun toString(): String {
        val builder = StringBuilder().append(decodeText(byteArrayOf(), 95)).append(name)
        return TextHelper.finishDecoded(byteArrayOf(), 224, builder)
    }
}
