package app.util.crypto

/** One of the names under which the code calls the hidden-string decoder. */
object ByteStringDecoder {
    @JvmStatic
    fun decodeString(src: ByteArray, key: Int): String = app.util.crypto.decodeText(src, key)

    @JvmStatic
    fun decodeText(src: ByteArray, key: Int): String = app.util.crypto.decodeText(src, key)
}
