package com.x.q

/** One of the names under which the code calls the hidden-string decoder. */
object TextDecryptor {
    @JvmStatic
    fun decrypt(src: ByteArray, key: Int): String = app.util.crypto.decodeText(src, key)
}
