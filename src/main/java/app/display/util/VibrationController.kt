/*
 * Runs a timed vibration session through a small step machine: each advance() call sets cycleStep,
 * and its observer starts, stops or resumes both the vibrator and a CountDownTimer. On every tick
 * the timer works out a percent value, logs it and passes it to a caller callback. When the timer
 * runs out, it calls the finish callback and resets the session. Progress, remaining time and tick
 * count are shared between the observer, the timer and reset(). Pausing the lifecycle owner resets
 * the session.
 */
package app.display.util

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.net.logging.facade.Log2
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

import kotlin.properties.Delegates

@Suppress("DEPRECATION")
class VibrationController(context: Context) : DefaultLifecycleObserver {
    companion object {
        /**
         * Step before the first advance(); the observer has no branch for it.
         */
        const val STEP_NONE = -1
        const val STEP_IDLE = 0
        const val STEP_ON = 1
        const val STEP_PAUSED = 2
        const val STEP_DONE = 3

        private val label = decodeText(
            byteArrayOf(),
            0xdb
        )

        private const val DEFAULT_DURATION_MS = 20000L
        private const val TICK_INTERVAL_MS = 200L
        private const val MAX_PERCENT = 100
    }

    /**
     * Resolved once at construction; a null from getSystemService throws NullPointerException
     * before the cast.
     */
    private val vibrator =
        (context.getSystemService(
            decodeText(
                byteArrayOf(),
                0x8b
            )
        ) ?: throw NullPointerException(
            decodeText(
                byteArrayOf(),
                0xd9
            )
        ))
            as Vibrator

    private var timer: CountDownTimer? = null

    private var onStartAction: () -> Unit = {}
    private var onProgressAction: (Int) -> Unit = {}
    private var onFinishAction: () -> Unit = {}
    private var onPauseAction: () -> Unit = {}
    private var onStopAction: () -> Unit = {}

    private var progress = 0
    private var tickCount = 0
    private var baseProgress = 0
    /**
     * Holds the timer's remaining milliseconds from the last tick, not time elapsed; the
     * STEP_PAUSED branch uses it as the next duration.
     */
    private var elapsedMillis = 0L
    private var durationMillis = DEFAULT_DURATION_MS
    /**
     * advance() reads this, not cycleStep; reset() writes it directly, so the observer does not
     * run and cycleStep keeps its old value.
     */
    private var mode = STEP_NONE
    /**
     * Every assignment runs the observer, even when the value is unchanged. STEP_ON stops
     * vibration and timer and saves progress. STEP_PAUSED restarts both for the remaining time.
     */
    private var cycleStep by Delegates.observable(STEP_NONE) { _, _, newValue ->
        mode = newValue
        when (newValue) {
            STEP_IDLE -> startVibration()
            STEP_ON -> {
                cancelAll()
                baseProgress = progress
                onPauseAction()
            }

            STEP_PAUSED -> {
                // Example: stopped with 8000 ms left, the new timer runs 8000 ms, which is 40
                // ticks, and these are added to baseProgress.
                durationMillis = elapsedMillis
                tickCount = 0
                startVibration()
            }

            STEP_DONE -> reset()
        }
    }

    /**
     * NONE or DONE starts a session. After that, ON and PAUSED alternate until the timer ends or
     * reset() runs.
     */
    fun advance() {
        when (mode) {
            STEP_NONE, STEP_DONE -> cycleStep = STEP_IDLE
            STEP_IDLE -> cycleStep = STEP_ON
            STEP_ON -> cycleStep = STEP_PAUSED
            STEP_PAUSED -> cycleStep = STEP_ON
            else -> Unit
        }
    }

    private fun startTimer() {
        // Builds a timer only when none exists, so callers clear it first through cancelAll().
        timer ?: run {
            this.timer = object : CountDownTimer(durationMillis, TICK_INTERVAL_MS) {
                override fun onFinish() {
                    onFinishAction()
                    // A silent reset skips onStopAction, so a natural finish reports only
                    // onFinishAction.
                    reset(silent = true)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // tickCount / 100 * 100 equals tickCount, so each 200 ms tick adds one
                    // percent, and the default 20000 ms gives 100 ticks. Example: baseProgress 40
                    // plus 30 ticks after resuming gives 70, capped at 100.
                    tickCount++
                    elapsedMillis = millisUntilFinished
                    // When resumed after a pause, progress continues from the saved value, capped at 100.
                    progress = ((tickCount / 100f) * MAX_PERCENT).toInt()
                        .let { pct ->
                            if (cycleStep == STEP_PAUSED) {
                                if (baseProgress + pct <= MAX_PERCENT) baseProgress + pct else MAX_PERCENT
                            } else pct
                        }
                    Log2.errorFormatted(
                        (NativeStringDecoder.decodeString(
                            byteArrayOf(),
                            0x07
                        )),
                        decodeText(byteArrayOf(), 0x2b) + cycleStep + decodeText(byteArrayOf(), 0xfd) + progress,
                    )
                    onProgressAction(progress)
                }
            }.apply { start() }
        }
    }

    fun vibrate() {
        // Repeat -1 gives one non-repeating pulse using doVibrate's default 100 ms timing.
        doVibrate(repeat = -1)
    }

    private fun cancelAll() {
        vibrator.cancel()
        timer?.cancel()
        timer = null
    }

    /**
     * The defaults [0, 1000] with repeat 0 loop back to index 0, so vibration continues until
     * cancelAll().
     */
    private fun startVibration(
        timings: LongArray = longArrayOf(0, 1000),
        amplitudes: IntArray = intArrayOf(255, 255),
        repeat: Int = 0
    ) {
        // Cancelling first nulls the timer, so startTimer() builds a fresh one with the current
        // durationMillis.
        cancelAll()
        startTimer()
        onStartAction()
        doVibrate(timings, amplitudes, repeat)
    }

    private fun doVibrate(
        timings: LongArray = longArrayOf(0, 100),
        amplitudes: IntArray = intArrayOf(255, 255),
        repeat: Int = 0
    ) {
        // Below API 26 the timings and amplitudes are not used; a fixed pattern with the given
        // repeat index is passed instead.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> VibrationEffect.createWaveform(
                timings,
                amplitudes,
                repeat
            ).let {
                vibrator.vibrate(it)
            }

            else -> vibrator.vibrate(longArrayOf(0, 1000), repeat)
        }
    }

    private fun reset(silent: Boolean = false) {
        mode = STEP_DONE
        durationMillis = DEFAULT_DURATION_MS
        elapsedMillis = 0L
        tickCount = 0
        progress = 0
        baseProgress = 0
        cancelAll()
        if (!silent) {
            onStopAction()
        }
    }

    /**
     * Replaces all five callbacks at once; any that are omitted become no-ops.
     */
    fun setCallbacks(
        onStartAction: () -> Unit,
        onProgressAction: (Int) -> Unit = {},
        onFinishAction: () -> Unit = {},
        onPauseAction: () -> Unit = {},
        onStopAction: () -> Unit = {},
    ) {
        this.onStartAction = onStartAction
        this.onProgressAction = onProgressAction
        this.onFinishAction = onFinishAction
        this.onPauseAction = onPauseAction
        this.onStopAction = onStopAction
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Leaving the foreground stops vibration and timer and calls onStopAction.
        reset()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

}
