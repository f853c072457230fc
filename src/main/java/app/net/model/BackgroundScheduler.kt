/*
 * Lazily starts one HandlerThread and wraps its looper in a Handler, a coroutine dispatcher and a
 * scope, so coroutines launched in scope run one at a time on that thread.
 */
package app.net.model

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.util.crypto.Base64Xor as Base64XorKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher

class BackgroundScheduler {
    private val workerThread by lazy {
        HandlerThread(Base64XorKt.decode(byteArrayOf(), 187)).apply { start() }
    }
    /**
     * Reading this also starts the thread if nothing has touched it yet.
     */
    val looper3: Looper get() = workerThread.looper

    private val handler by lazy { Handler(workerThread.looper) }
    val dispatcher by lazy { handler.asCoroutineDispatcher() }
    val scope by lazy { CoroutineScope(dispatcher) }
}
