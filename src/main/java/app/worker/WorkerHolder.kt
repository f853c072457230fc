/*
 * Starts one shared background HandlerThread on first access so callers can use its looper.
 */
package app.worker

import android.os.HandlerThread
import com.x.q.NativeStringDecoder

object WorkerHolder {
    val workerThread = lazy {
        HandlerThread(NativeStringDecoder.decode(byteArrayOf(), 63)).apply {
            start()
        }
    }
}
