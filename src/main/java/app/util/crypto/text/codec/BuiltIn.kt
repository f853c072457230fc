package app.util.crypto.text.codec

/** One of the names under which the code calls the hidden-string decoder. */
object BuiltIn {
    @JvmStatic
    fun decodeText(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
}
