package app.util.crypto.text.strings

/** One of the names under which the code calls the hidden-string decoder. */
fun decodeText(src: ByteArray, key: Int): String = app.util.crypto.decodeText(src, key)
