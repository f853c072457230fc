package app.text.builder.common

import app.text.builder.TextHelper

/* The names under which this package's callers reach the text helper's decode-and-append forms. */

fun builderOf(text: String?): StringBuilder = TextHelper.builderOf(text)

fun builderOfChar(ch: Char): StringBuilder = TextHelper.newBuilderWithChar(ch)

fun StringBuilder.appendIntCharToString(value: Int, ch: Char): String = TextHelper.appendIntCharToString(this, value, ch)

fun StringBuilder.appendStringCharToString(text: String?, ch: Char): String = TextHelper.appendStringCharToString(this, text, ch)

fun appendDecodedWithSuffix(bytes: ByteArray, offset: Int, builder: StringBuilder, suffix: Any?) =
    TextHelper.appendDecodedWithSuffix(bytes, offset, builder, suffix.toString())

fun appendDecodedString(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?): String =
    TextHelper.appendDecodedString(bytes, offset, builder, text)

fun appendDecodedTextReturn(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String?): String =
    TextHelper.appendDecodedTextReturn(bytes, offset, builder, text)

fun appendDecodedIntToString(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Int): String =
    TextHelper.appendDecodedIntToString(bytes, offset, builder, value)

fun appendAndReturn(bytes: ByteArray, offset: Int, builder: StringBuilder): String =
    TextHelper.appendAndReturn(bytes, offset, builder)
