package app.charge.core.data.config.channel

import app.log.format.JsonLogger

/** The log channels the charge pages write to: [CONFIG] is the app's log channel. */
object LogChannel {
    @JvmField
    val CONFIG: JsonLogger = app.log.channel.LogChannel
}
