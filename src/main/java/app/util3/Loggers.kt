package app.util3

import app.log.LogConfig
import app.logging2.AdLogger

/** The app's loggers by area; [NETWORK] logs the HTTP clients' traffic. */
object Loggers {
    @JvmField
    val NETWORK: AdLogger = LogConfig
}
