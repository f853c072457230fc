package com.guard.strings

/** One of the names under which the code calls the hidden-string decoder. */
object StringDecryptor {
    @JvmStatic
    fun decrypt(src: ByteArray, key: Int): String = app.util.crypto.decodeText(src, key)
}
