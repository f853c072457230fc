package app.util.crypto

import app.text.builder.TextHelper

/* The names under which this package's callers reach the text helper's decode-and-append forms. */

fun appendIntValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int) =
    TextHelper.appendIntValue(bytes, offset, builder, value)

fun appendDecodedTextReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?): String =
    TextHelper.appendDecodedTextReturn(bytes, offset, builder, text)
