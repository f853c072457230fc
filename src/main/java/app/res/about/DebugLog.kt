package app.res.about

import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText

/**
 * DebugLog - Logging utility
 */
object DebugLog {
    val instance: DebugLog get() = this

    val logger = LogFacade.getTaggedLogger(decodeText(byteArrayOf(), 227))

    /**
     * Log info message
     */
    fun logInfo(tag: String, msg: String) {
        logger.info(tag + " " + msg)
    }

    /**
     * Log error message
     */
    fun logError(tag: String, msg: String) {
        logger.error(tag + " " + msg)
    }

    /**
     * Log warning message
     */
    fun logWarning(tag: String, msg: String) {
        logger.warn(tag + " " + msg)
    }

    /**
     * Log debug message
     */
    fun logDebug(tag: String, msg: String) {
        logger.debug(tag + " " + msg)
    }
}
