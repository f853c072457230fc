package app.core.base.util

import android.util.Log

/** The app's log under the short name its views call: one line at INFO through the app's log file. */
object AppLogger {
    fun log(message: String) = app.logging2.AppLogger.getInstance().log(Log.INFO, "", message, null)
}
