package lib.module.tabs.log

import android.util.Log

/** The tab bar's debug log. */
object TabLog {
    private const val TAG = "Tabs"

    @JvmStatic
    fun logDebug(message: String) {
        Log.d(TAG, message)
    }
}
