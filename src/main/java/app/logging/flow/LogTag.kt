/*
 * Holds two strings, and its text form wraps them between prefix and separator text and a closing
 * parenthesis.
 */
package app.logging.flow

import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

internal data class LogTag(
    val first: String,
    val second: String
) {
    /**
     * Equality from the data class still compares both fields, and only the text form is
     * customized.
     */
    override fun toString(): String {
        return TextHelper.appendToString(
            StringBuilder()
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 122))
                .append(first)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 20)),
            second,
            ')'
        )
    }
}
