package analytics.session

import app.logging2.AdLogger

/** The postback log: the ad logger under its short level names. */
object TAG : AdLogger() {
    fun i(tag: String, message: String) = info(tag, message)

    fun d(tag: String, message: String) = debug(tag, message)

    fun w(tag: String, message: String) = warn(tag, message)

    fun e(tag: String, message: String, tr: Throwable?) = error(tag, message, tr)
}
