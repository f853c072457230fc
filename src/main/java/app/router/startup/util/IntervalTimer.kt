package app.router.startup.util

import android.os.Handler
import app.sequence.store.ThreadProvider

class IntervalTimer(
    private val intervalMillis: Long,
    private val callback: TickCallback
) {
    private val handler by lazy {
        Handler(ThreadProvider.looper)
    }

    private var startTime = 0L
    private var tickCount = 0

    var running = false

    private val tickRunnable = TickRunnable()

    fun start() {
        startTime = Clock.INSTANCE.now()
        postTick(0L)
    }

    fun stop() {
        handler.removeCallbacks(tickRunnable)
    }

    private fun postTick(drift: Long) {
        handler.removeCallbacks(tickRunnable)
        handler.postDelayed(tickRunnable, (intervalMillis + drift).coerceAtLeast(10L))
    }

    inner class TickRunnable : Runnable {
        override fun run() {
            tickCount++
            with(Clock.INSTANCE) {
                val elapsedTime = elapsedSince(startTime)

                // 콜백 실행에 걸린 시간을 재서 다음 주기 보정에 사용합니다.
                val callStart = now()
                val finished = callback.onTick(elapsedTime, tickCount)
                val callDuration = elapsedSince(callStart)

                if (!finished) {
                    val drift = if (running) {
                        // 실행 중이면 콜백에 걸린 시간만큼 다음 틱을 앞당깁니다.
                        -callDuration
                    } else {
                        // 실행 중이 아니면 보정 없이 다시 예약합니다.
                        0L
                    }
                    postTick(drift)
                }
            }
        }
    }

    interface TickCallback {
        // * 이 메소드가 true를 반환하면 다음 틱을 예약하지 않으므로 타이머가 멈춥니다.
        // * 이 메소드가 false를 반환하면 타이머를 계속 실행하며, running 이면 주기 보정 로직을 적용합니다.
        fun onTick(elapsedMillis: Long, tick: Int): Boolean
    }
}
