package app.util.text

import app.text.builder.TextHelper

/* The name under which its callers reach the text helper's decode-and-append form. */

object StringBuilderHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String =
        TextHelper.appendDecoded(bytes, offset, builder, value)
}
