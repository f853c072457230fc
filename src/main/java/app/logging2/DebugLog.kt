package app.logging2

/** Logs [message] under [tag] at debug level with this logger. */
fun AdLogger.debugLog(tag: String, message: String) = debug(tag, message)
