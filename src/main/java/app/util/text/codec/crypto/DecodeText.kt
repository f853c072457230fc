package app.util.text.codec.crypto

/** One of the names under which the code calls the hidden-string decoder. */
fun decodeText(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
fun ByteArray.decodeText(key: Int): String = app.util.crypto.decodeText(this, key)
