package app.util.bridge

import app.text.builder.TextHelper

/* The name under which its callers reach the text helper's decode-and-append forms. */

object K2JsBridge {
    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String =
        TextHelper.appendDecodedInt(bytes, offset, builder, value)

    @JvmStatic
    fun decodeString(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?, tag: String, e: Throwable?) =
        TextHelper.logErrorWithMessage(bytes, offset, builder, text, tag, e)
}
