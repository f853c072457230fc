package app.util.reflect

import app.logging2.AdLogger

/** The loggers the ad core logs through (AdBase logs through [AD], the ad layer's shared logger). */
object ReflectTags {
    @JvmField
    val AD: AdLogger = ConfigValueHolder
}
