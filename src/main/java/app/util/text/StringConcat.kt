package app.util.text

import app.text.builder.TextHelper

/* The names under which the clean page reaches the text helper's builder forms. */

object StringConcat {
    @JvmStatic
    fun builderOf(ch: Char): StringBuilder = TextHelper.newBuilderWithChar(ch)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String =
        TextHelper.appendDecoded(bytes, offset, builder, value)

    @JvmStatic
    fun finish(bytes: ByteArray, offset: Int, builder: StringBuilder): String =
        TextHelper.appendAndReturn(bytes, offset, builder)
}
