package app.util.crypto

/** One of the names under which the code calls the hidden-string decoder. */
object ooOoOooo {
    @JvmStatic
    fun ooOoOooo(src: ByteArray, key: Int): String = decodeText(src, key)
}
