package oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo

import app.text.builder.TextHelper

/** One of the names under which the code calls the text helper's decode-and-append forms. */
object ooOoOooo {
    @JvmStatic
    fun oo0o0O(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String =
        TextHelper.appendDecodedValue(bytes, offset, builder, value)

    @JvmStatic
    fun oO00o0OO(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String =
        TextHelper.appendDecodedValue(bytes, offset, builder, value)

    @JvmStatic
    fun oO00O0OO(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String =
        TextHelper.appendDecodedValue(bytes, offset, builder, value)

    @JvmStatic
    fun o0oooO0O(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String =
        TextHelper.appendDecodedValue(bytes, offset, builder, value)

    @JvmStatic
    fun O0000(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String =
        TextHelper.appendDecodedValue(bytes, offset, builder, value)

    @JvmStatic
    fun oO00oOO(bytes: ByteArray, offset: Int, builder: StringBuilder): String =
        TextHelper.appendAndBuild(bytes, offset, builder)

    @JvmStatic
    fun oOO00(bytes: ByteArray, offset: Int, builder: StringBuilder): String =
        TextHelper.appendAndBuild(bytes, offset, builder)

    @JvmStatic
    fun concatTwo(first: Any?, second: Any?): StringBuilder = StringBuilder().append(first).append(second)
}
