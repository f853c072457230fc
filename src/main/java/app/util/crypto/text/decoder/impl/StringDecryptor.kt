package app.util.crypto.text.decoder.impl

/** One of the names under which the code calls the hidden-string decoder. */
object StringDecryptor {
    @JvmStatic
    fun decodeText(src: ByteArray, key: Int): String = app.util.crypto.decodeText(src, key)
}
