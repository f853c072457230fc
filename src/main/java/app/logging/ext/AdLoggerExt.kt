package app.logging.ext

import app.logging2.AdLogger

/** Logs [message] at INFO under [tag] through this logger. */
fun AdLogger.log(tag: String, message: String, tr: Throwable? = null) = info(tag, message, tr)

/** Logs [message] at ERROR under [tag] through this logger. */
fun AdLogger.logError(tag: String, message: String, tr: Throwable? = null) = error(tag, message, tr)
