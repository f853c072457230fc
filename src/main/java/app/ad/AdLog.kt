package app.ad

import app.logging2.AdLogger
import app.util.reflect.ConfigValueHolder

/** The ad facade's loggers; [Loggers.main] is the ad layer's shared logger. */
object AdLog {
    object Loggers {
        @JvmField
        val main: AdLogger = ConfigValueHolder
    }
}
