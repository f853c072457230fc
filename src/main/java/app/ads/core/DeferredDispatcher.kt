package app.ads.core

import android.os.Handler
import android.os.Looper
import app.coroutines.AtomicFlag
import app.util.reflect.ConfigValueHolder
import app.router.startup.util.IntervalTimer
import app.logging2.AdLogger
import app.util.crypto.strings.codec.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Waits until a flag becomes true, then runs the action once.
 * Gives up and logs once [timeoutMillis] has passed.
 */
open class DeferredDispatcher {
    private val ready = AtomicBoolean()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    val scheduler = AtomicFlag()

    var postToMain: Boolean = false
    var timeoutMillis: Long = 3000L

    /** Mark readiness state; clearing it also clears [scheduler] */
    fun setReady(value: Boolean) {
        ready.compareAndSet(!value, value)
        if (!value) scheduler.tryClear()
    }

    fun isReady(): Boolean = ready.get()

    /** Schedule a voyage to run when ready */
    fun runWhenReady(voyage: Runnable) {
        if (isReady()) {
            voyage.run()
            return
        }

        IntervalTimer(50L, object : IntervalTimer.TickCallback {
            override fun onTick(elapsed: Long, tick: Int): Boolean {
                if (isReady()) {
                    if (!postToMain) {
                        voyage.run()
                    } else {
                        mainHandler.post(voyage)
                    }
                    return true
                }
                if (elapsed >= timeoutMillis) {
                    AdLogger.log(ConfigValueHolder, decodeText(byteArrayOf(),36), NativeStringDecoder.decodeString(
                        byteArrayOf(),38))
                    return true
                }
                return false
            }
        }).start()
    }
}
