package com.text.crypto

/** One of the names under which the code calls the hidden-string decoder. */
object StringDecoder {
    @JvmStatic
    fun decode(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
}
