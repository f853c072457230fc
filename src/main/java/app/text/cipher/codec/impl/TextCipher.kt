package app.text.cipher.codec.impl

/** One of the names under which the code calls the hidden-string decoder. */
object TextCipher {
    @JvmStatic
    fun decode(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
}
