package app.util.concat.strings.text

/** One of the names under which the code calls the text helper's decode-and-append forms. */
fun appendDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String =
    app.text.builder.TextHelper.appendDecoded(bytes, offset, builder, value)
