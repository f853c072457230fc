package app.util.text.codec.bytes

/** One of the names under which the code calls the hidden-string decoder. */
object ByteStringDecoder {
    @JvmStatic
    fun decode(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
}
