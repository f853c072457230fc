package app.util.crypto.text.decode

/** One of the names under which the code calls the hidden-string decoder. */
object TextDecoder {
    @JvmStatic
    fun decode(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)

    @JvmStatic
    fun decodeText(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
}
