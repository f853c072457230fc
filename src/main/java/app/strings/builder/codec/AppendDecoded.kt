package app.strings.builder.codec

/** One of the names under which the code calls the text helper's decode-and-append forms. */
fun appendDecoded(bytes: ByteArray, offset: Int, builder: StringBuilder): String =
    app.text.builder.TextHelper.appendAndBuild(bytes, offset, builder)
