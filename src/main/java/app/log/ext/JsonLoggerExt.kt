package app.log.ext

import android.util.Log
import app.log.format.ApiClientFactory
import app.log.format.JsonLogger

/** Logs [message] at INFO under the tag [method], as JsonLogger's own info does. */
fun JsonLogger.Companion.info(method: String, message: String) {
    ApiClientFactory.getInstance().log(Log.INFO, method, message, null)
}
