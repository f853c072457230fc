package stringguard.lines.runtime.decode.impl

/** One of the names under which the code calls the hidden-string decoder. */
object SourceLine {
    @JvmStatic
    fun op(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
}
