package app.device.identity

import app.net.logging.facade.LogFacade

/** Tagged warning and verbose lines, written through [LogFacade]. */
object AppLogger {
    @JvmStatic
    val instance: AppLogger get() = this

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        LogFacade.warnTagged(tag, message)
    }

    @JvmStatic
    fun logVerbose(tag: String, message: String) {
        LogFacade.debugFormatted(tag, message)
    }
}
