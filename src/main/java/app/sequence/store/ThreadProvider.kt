/*
 * Shares one lazily started HandlerThread as a Looper, Handlers and a coroutine dispatcher,
 * alongside a bounded IO dispatcher. Both scope factories add a SupervisorJob, so one child's
 * failure leaves its siblings running.
 */
package app.sequence.store

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher

object ThreadProvider {
    @JvmField
    val instance = this

    /**
     * Caps the coroutines run through this dispatcher at 64 in parallel.
     */
    val ioDispatcher = Dispatchers.IO.limitedParallelism(
        parallelism = 64
    )

    private val thread by lazy {
        HandlerThread(decodeText(byteArrayOf(), 180)).apply {
            start()
        }
    }

    private val dispatcher by lazy {
        handler.asCoroutineDispatcher(NativeStringDecoder.decode(byteArrayOf(), 209))
    }

    val looper: Looper get() = thread.looper

    val mainDispatcher get() = dispatcher

    /**
     * Each read builds a new Handler on the shared looper, starting the thread first if needed.
     */
    val handler get() = Handler(thread.looper)

    fun newHandler() = handler

    @JvmStatic
    fun preload() {
    }

    // 1. 전용 HandlerThread 디스패처를 사용하되 SupervisorJob을 얹습니다.
    fun newMainScope() = CoroutineScope(SupervisorJob() + mainDispatcher)

    // 2. 순수 비동기 규칙: IO 스레드를 사용하되 한 코루틴의 에러가 다른 코루틴을 죽이지 않도록 SupervisorJob을 얹습니다.
    fun newIoScope() = CoroutineScope(SupervisorJob() + ioDispatcher)
}
