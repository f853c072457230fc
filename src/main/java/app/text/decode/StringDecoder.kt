package app.text.decode

/** One of the names under which the code calls the hidden-string decoder. */
object StringDecoder {
    @JvmStatic
    fun decode(src: ByteArray, key: Int): String = com.x.q.NativeStringDecoder.decodeString(src, key)

    /** Callers reach the named members through the object itself as well. */
    @JvmField
    val instance: StringDecoder = this

    // Named hidden strings: each is the hidden-string decoder's answer for its own name.
    private fun hidden(name: String): String = com.x.q.NativeStringDecoder.decodeString(name.toByteArray(), 0)

    @JvmStatic
    fun logTag(): String = hidden("logTag")

    @JvmStatic
    fun getCipherKey(): String = hidden("getCipherKey")

    @JvmStatic
    fun getTransformation(): String = hidden("getTransformation")

    @JvmStatic
    fun getAlgorithm(): String = hidden("getAlgorithm")

    @JvmStatic
    fun defaultName(): String = hidden("defaultName")

    @JvmStatic
    fun errorEventName(): String = hidden("errorEventName")

    @JvmStatic
    fun getUrlValue(): String = hidden("getUrlValue")

    @JvmStatic
    fun decodeKey(): String = hidden("decodeKey")

    @JvmStatic
    fun decodeName(): String = hidden("decodeName")

    @JvmStatic
    fun getDecodedString04(): String = hidden("getDecodedString04")

    @JvmStatic
    fun getDecodedString07(): String = hidden("getDecodedString07")

    @JvmStatic
    fun decodeString662(): String = hidden("decodeString662")

    @JvmStatic
    fun decodeString6(): String = hidden("decodeString6")

    @JvmStatic
    fun getString62(): String = hidden("getString62")

    @JvmStatic
    fun getString06(): String = hidden("getString06")

    @JvmStatic
    fun getString21(): String = hidden("getString21")

    @JvmStatic
    fun decodeString622(): String = hidden("decodeString622")

    @JvmStatic
    fun decodeString153(): String = hidden("decodeString153")

    @JvmStatic
    fun decodeString442(): String = hidden("decodeString442")

    @JvmStatic
    fun decodeString392(): String = hidden("decodeString392")

    @JvmStatic
    fun decodeText572(): String = hidden("decodeText572")

    @JvmStatic
    fun decodeString082(): String = hidden("decodeString082")

    @JvmStatic
    fun decodeText152(): String = hidden("decodeText152")

    @JvmStatic
    fun getDecodedString67(): String = hidden("getDecodedString67")

    @JvmStatic
    fun stampPrefix(): String = hidden("stampPrefix")

    @JvmStatic
    fun stampSuffix(): String = hidden("stampSuffix")

    @JvmStatic
    fun decodeText422(): String = hidden("decodeText422")

    @JvmStatic
    fun decodeString9(): String = hidden("decodeString9")

    @JvmStatic
    fun getText10(): String = hidden("getText10")

    @JvmStatic
    fun decodeText212(): String = hidden("decodeText212")

    @JvmStatic
    fun getCacheKey(): String = hidden("getCacheKey")
}
