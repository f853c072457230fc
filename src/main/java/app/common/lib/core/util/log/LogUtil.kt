package app.common.lib.core.util.log

import android.util.Log

/** Debug log of the app's views: a tag and its already-built message. */
object LogUtil {
    fun logFormatted(tag: String, message: String) {
        Log.d(tag, message)
    }
}
