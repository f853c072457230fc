/*
 * Every method here first checks AppContextHolder.isDebugEnabled, so it writes through LogFacade
 * only while debug is on and otherwise does nothing.
 */
package app.common.base.context

import app.core.viewmodel.AppContextHolder
import app.net.logging.facade.LogFacade
import com.x.q.NativeStringDecoder

object Logger2 {

    private val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 213)

    private fun canLog(): Boolean = AppContextHolder.isDebugEnabled

    @JvmStatic
    fun isDebugEnabled(): Boolean = canLog()

    /**
     * Uses a fixed decoded tag instead of one from the caller; logError does the same with its own
     * tag.
     */
    fun logTag(body: String) {
        if (canLog()) {
            LogFacade.infoFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 169), body)
        }
    }

    fun logInfo(tag: String, body: String) {
        if (canLog()) {
            LogFacade.infoFormatted(tag, body)
        }
    }

    fun logError(body: String) {
        if (canLog()) {
            LogFacade.errorFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 113), body)
        }
    }

    fun printError(body: String) = logError(body)

    @JvmStatic
    fun logDebug(label: String, message: String) {
        if (canLog()) {
            LogFacade.errorFormatted(label, message)
        }
    }
}
