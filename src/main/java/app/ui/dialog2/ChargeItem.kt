/*
 * Holds one charge entry's icon resource, title, subtitle and key. Equality and hashing come from
 * the data class, and toString joins the fields with decoded labels.
 */
package app.ui.dialog2

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder.decodeString

data class ChargeItem(
    val iconRes: Int,
    val title: String,
    val subtitle: String,
    val key: String
) {
    override fun toString(): String =
        decodeString(byteArrayOf(), 114) + iconRes +
            decodeString(byteArrayOf(), 9) + title +
            decodeString(byteArrayOf(), 21) + subtitle +
            decodeText(byteArrayOf(), 111) + key + ')'
}
