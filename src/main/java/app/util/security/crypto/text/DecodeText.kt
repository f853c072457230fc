package app.util.security.crypto.text

/** One of the names under which the code calls the hidden-string decoder. */
fun decodeText(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
