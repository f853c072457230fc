package ad.logging.ext

import app.logging2.AdLogger
import app.util.reflect.ConfigValueHolder

/** Logs [message] at INFO under [tag] with the shared ad logger. */
fun AdLogger.Companion.logInfo(tag: String, message: String) = log(tag, message)

/** Logs [message] at WARN under [tag] with the ad layer's logger. */
fun AdLogger.Companion.logWarn(tag: String, message: String) = ConfigValueHolder.warn(tag, message)

/** Logs [message] at ERROR under [tag] with the shared ad logger. */
fun AdLogger.Companion.logError(tag: String, message: String) = logError(tag, message, null)
