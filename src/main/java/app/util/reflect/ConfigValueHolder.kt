package app.util.reflect

import app.logging2.AdLogger

/** The ad layer's shared logger: an [AdLogger] under the name the ad code calls. */
object ConfigValueHolder : AdLogger() {

    @JvmField
    val DEFAULT: AdLogger = this

    @JvmStatic
    val logger: AdLogger
        get() = this

    @JvmStatic
    fun log(tag: String, message: String) = info(tag, message)

    @JvmStatic
    fun printLog(tag: String, message: String) = debug(tag, message)

    @JvmStatic
    fun logInfo(tag: String, message: String) = info(tag, message)

    @JvmStatic
    fun logEvent(tag: String, message: String) = info(tag, message)

    @JvmStatic
    @JvmOverloads
    fun logError(tag: String, message: String, tr: Throwable? = null) = error(tag, message, tr)

    @JvmStatic
    fun lookup(subTag: String): AdLogger = withSubTag(subTag)
}
