package app.text.decoder

/** One of the names under which the code calls the hidden-string decoder. */
object ByteStringDecoder {
    @JvmStatic
    fun decodeBytes(src: ByteArray, key: Int): String = app.util.crypto.decodeText(src, key)
}
