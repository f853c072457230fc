package app.codec.text.core.impl

/** One of the names under which the code calls the hidden-string decoder. */
object TextDecoder {
    @JvmStatic
    fun decode(src: ByteArray, key: Int): String = app.util.crypto.decodeText(src, key)
}
