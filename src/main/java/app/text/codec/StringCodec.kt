package app.text.codec

/** One of the names under which the code calls the hidden-string decoder. */
object StringCodec {
    @JvmStatic
    fun decode(src: ByteArray, key: Int): String = app.util.crypto.decodeText(src, key)
}
