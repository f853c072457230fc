package app.util.crypto

/** One of the names under which the code calls the hidden-string decoder. */
object Base64Config {
    @JvmStatic
    fun decodeText(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
}
