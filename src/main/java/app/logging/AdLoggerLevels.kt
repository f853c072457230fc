package app.logging

import app.logging2.AdLogger

/** Logs [msg] at INFO under [tag] with the shared ad logger. */
fun AdLogger.Companion.logInfo(tag: String, msg: String) = log(tag, msg)

/** Logs [msg] at ERROR under [tag] with the shared ad logger. */
fun AdLogger.Companion.logError(tag: String, msg: String) = logError(tag, msg, null)
