package app.log.format

/** The companion's info and its error form, under the extension names callers import from this package. */
fun JsonLogger.Companion.info(method: String, message: String) {
    JsonLogger.info(method, message)
}

fun JsonLogger.Companion.error(method: String, message: String) {
    ApiClientFactory.getInstance().log(android.util.Log.ERROR, method, message, null)
}
