package app.logging.core

import app.logging2.AdLogger

/** Logs [message] at INFO under [tag] through this logger. */
fun AdLogger.log(tag: String, message: String) = info(tag, message)

/** Logs [message] at ERROR under [tag] through this logger. */
fun AdLogger.logError(tag: String, message: String) = error(tag, message)

/** Logs [message] at DEBUG under [tag] through this logger. */
fun AdLogger.logDebug(tag: String, message: String) = debug(tag, message)

/** Logs [message] at WARN under [tag] through this logger. */
fun AdLogger.logWarning(tag: String, message: String) = warn(tag, message)
