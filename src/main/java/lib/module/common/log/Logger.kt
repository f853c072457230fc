package lib.module.common.log

import android.util.Log

/** The main screen's debug log. */
object Logger {
    private const val TAG = "MainScreen"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
