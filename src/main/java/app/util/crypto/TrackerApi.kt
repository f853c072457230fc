package app.util.crypto

/** One of the names under which the code calls the hidden-string decoder. */
object TrackerApi {
    @JvmStatic
    fun decodeToString(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
}
