package app.log.format

/** The companion's info, under the top-level name callers import from this package. */
fun JsonLogger.Companion.info(method: String, message: String) {
    JsonLogger.info(method, message)
}

/** Logs [message] at ERROR under the tag [method]. */
fun JsonLogger.Companion.error(method: String, message: String) {
    PrefixedLogTree.getInstance().log(android.util.Log.ERROR, method, message, null)
}
