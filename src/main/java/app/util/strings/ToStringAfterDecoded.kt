package app.util.strings

/** One of the names under which the code calls the text helper's decode-and-append forms. */
fun toStringAfterDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String =
    app.text.builder.TextHelper.toStringAfterDecoded(bytes, offset, builder)
