/*
 * Joins two strings with one space and writes the result at a fixed level per method to a single
 * tagged logger from LogFacade, created once with the object; getLogger returns that same logger.
 */
package app.device

import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText

object Logger2 {

    private val logger = LogFacade.getTaggedLogger(decodeText(byteArrayOf(), 0xA1))


    fun logInfo(message1 : String,message2 : String) {
        logger.info(message1+" "+message2)

    }
    fun getLogger(): LogFacade.TagLogger {
        return logger
    }

    fun logWarning(message1 : String,message2 : String) {
        logger.error(message1+" "+message2)

    }
    fun logError(message1 : String,message2 : String) {
        logger.warn(message1+" "+message2)

    }

    fun logVerbose(message1 : String,message2 : String) {
        logger.debug(message1+" "+message2)

    }

}
