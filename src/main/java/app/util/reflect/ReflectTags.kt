package app.util.reflect

import app.logging2.AdLogger

/** The loggers the ad base class writes to by name; [AD] is the ad layer's shared logger. */
object ReflectTags {
    @JvmField
    val AD: AdLogger = ConfigValueHolder
}
