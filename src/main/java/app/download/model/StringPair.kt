/*
 * Pairs two strings where only first can be reassigned; equality and hashing come from the data
 * class over both.
 */
package app.download.model

import app.util.crypto.strings.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

data class StringPair(var first: String = "", val second: String = "") {
    /**
     * Builds the label and first, then TextHelper receives second and ')'.
     */
    override fun toString(): String {
        return TextHelper.appendAndClose(
            StringBuilder().append(decodeText(byteArrayOf(), 144)).append(first)
                .append(NativeStringDecoder.decode(byteArrayOf(), 218)),
            second, ')'
        )
    }
}
