package app.base.lib.res.text.messages

/** The tab loader's hidden messages: each is the hidden-string decoder's answer for its own name. */
object ErrorMessages {
    private fun hidden(name: String): String = com.x.q.NativeStringDecoder.decodeString(name.toByteArray(), 0)

    @JvmStatic
    fun loadErrorMessage(): String = hidden("loadErrorMessage")

    @JvmStatic
    fun reportBlockedDetail(): String = hidden("reportBlockedDetail")

    @JvmStatic
    fun enabledDetail(): String = hidden("enabledDetail")

    @JvmStatic
    fun reportingDisabledDetail(): String = hidden("reportingDisabledDetail")
}
