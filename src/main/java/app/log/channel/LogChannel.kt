package app.log.channel

import app.log.format.JsonLogger

/** The content SDK start's logger (DpSdkInitializer), a tagged logger like the app's other logger objects. */
object LogChannel : JsonLogger()
