/*
 * Sends tagged messages through one shared logger from LogFacade, joining each tag and message
 * with a space before logging.
 */
package app.logging

import app.net.logging.facade.LogFacade
import app.net.logging.facade.LogFacade.TagLogger
import com.x.q.NativeStringDecoder

object LogHelper {
    val instance = this

    private val logger: TagLogger =
        LogFacade.getTaggedLogger(NativeStringDecoder.decodeString(byteArrayOf(), 66))

    fun getLogger(): TagLogger = logger

    /**
     * Writes at info level.
     */
    fun logDebug(tag: String, message: String) {
        logger.info("$tag $message")
    }

    /**
     * Writes at error level.
     */
    fun logWarn(tag: String, message: String) {
        logger.error("$tag $message")
    }

    /**
     * Writes at warn level.
     */
    fun logError(tag: String, message: String) {
        logger.warn("$tag $message")
    }

    /**
     * Writes at debug level.
     */
    fun logVerbose(tag: String, message: String) {
        logger.debug("$tag $message")
    }
}
