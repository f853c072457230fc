package app.util.crypto.codec.strings

/** One of the names under which the code calls the hidden-string decoder. */
object TextCipher {
    @JvmStatic
    fun decodeText(src: ByteArray, key: Int): String = app.util.crypto.decodeText(src, key)
}
