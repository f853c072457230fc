/*
 * Pairs an index with a label; toString puts both between fixed text pieces and ends with a
 * closing parenthesis.
 */
package app.ui.dialog2

import app.util.crypto.decodeText

data class LabeledValue(
    val index: Int,
    val label: String
) {
    override fun toString(): String =
        "${decodeText(byteArrayOf(), 25)}$index${decodeText(byteArrayOf(), 68)}$label)"
}
