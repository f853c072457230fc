package oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo

/** One of the names under which the code calls the hidden-string decoder. */
object ooOoOooo {
    @JvmStatic
    fun ooOoOooo(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
}
