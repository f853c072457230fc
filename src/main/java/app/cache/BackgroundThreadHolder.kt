/*
 * Holds one process-wide HandlerThread that is created and started on the first getThread call, so
 * every caller shares the same background looper.
 */
package app.cache

import android.os.HandlerThread
import app.util.crypto.decodeText

object BackgroundThreadHolder {

    // Created and started on first access
    private val handlerThread by lazy {
        HandlerThread(decodeText(byteArrayOf(), 125)).apply {
            start()
        }
    }

    fun getThread(): HandlerThread {
        return handlerThread
    }

}
