/*
 * Wraps a list of AdProvider items, and toString takes its prefix from StringDecoder rather than
 * the native decoder.
 */
package app.tab.model

import app.ui.callback.action.AdProvider
import app.util.text.codec.strings.StringDecoder

data class TabDataGroup(
    val items: List<AdProvider>
) {
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 114) + items + ")"
}
