/*
 * Holds a loading-indicator state. isEnabled true means show it with label, false means hide it.
 * toString joins decoded text with the flag, the label and a closing parenthesis.
 */
package app.ui.model

import app.util.crypto.strings.decoder.TextDecoder
import app.text.builder.TextHelper

/**
 * 消息对象
 */
data class Message2(
    var isEnabled: Boolean,
    var label: String = ""
){
    override fun toString(): String =
        TextHelper.appendAndBuild(
            StringBuilder()
                .append(TextDecoder.decodeText(byteArrayOf(), 207)).append(isEnabled)
                .append(TextDecoder.decodeText(byteArrayOf(), 27)), label, ')'
        )

}
