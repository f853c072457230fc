@file:JvmName("TextBuilders")

package app.util.text.builder

import app.text.builder.TextHelper

/* The names under which this package's callers reach the text helper's decode-and-append forms. */

object TextAppender {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String =
        TextHelper.appendDecoded(bytes, offset, builder, value)
}

fun appendIntValue(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int) =
    TextHelper.appendIntValue(bytes, offset, builder, value)

fun appendDecodedNumber(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int) =
    TextHelper.appendDecodedNumber(bytes, offset, builder, value)

fun appendDecodedTextReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?): String =
    TextHelper.appendDecodedTextReturn(bytes, offset, builder, text)

fun appendDecodedTextChar(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?, ch: Char): String =
    TextHelper.appendDecodedTextChar(bytes, offset, builder, text, ch)

fun appendDecodedAndReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?): String =
    TextHelper.appendDecodedAndReturn(bytes, offset, builder, text)
