package app.util.crypto.text.decoder.impl

/** One of the names under which the code calls the hidden-string decoder. */
object StringDecryptor {
    @JvmStatic
    fun decodeText(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
}
