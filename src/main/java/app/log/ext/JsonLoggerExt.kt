package app.log.ext

import app.log.format.JsonLogger

/** The companion's info, under the extension name some callers import. */
fun JsonLogger.Companion.info(method: String, message: String) {
    JsonLogger.info(method, message)
}
