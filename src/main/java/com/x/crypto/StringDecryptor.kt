package com.x.crypto

/** One of the names under which the code calls the hidden-string decoder. */
object StringDecryptor {
    @JvmStatic
    fun decodeString(src: ByteArray, key: Int): String = app.util.crypto.decodeText(src, key)
}
