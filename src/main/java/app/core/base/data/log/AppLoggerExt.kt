package app.core.base.data.log

import android.util.Log
import app.core.base.util.AppLogger

/** The error line under [tag], through the app's log file. */
fun AppLogger.error(tag: String, message: String) = app.logging2.AppLogger.getInstance().log(Log.ERROR, tag, message, null)
