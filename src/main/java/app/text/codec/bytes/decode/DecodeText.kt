package app.text.codec.bytes.decode

/** One of the names under which the code calls the hidden-string decoder. */
fun decodeText(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)
@JvmName("decodeBytes")
fun ByteArray.decodeText(key: Int): String = app.util.crypto.decodeText(this, key)
