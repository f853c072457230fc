package app.log.channel

import app.log.format.JsonLogger

/** A named log channel: the app's JSON logger under its own tag. */
object LogChannel : JsonLogger()
