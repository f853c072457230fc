package app.ads.callback

import app.coroutines.SuspendAction
import app.sequence.store.ThreadProvider
import kotlinx.coroutines.launch

/**
 * Lightweight one-shot task executor with delay-based scheduling.
 *
 * When the scheduled delay has passed, the task is marked pending and
 * [execute] is launched in a coroutine scope.
 *
 * @see SuspendAction for the wrapped block type
 */
abstract class DelayedTask {

    private var pending: Boolean = false

    /** `true` once the scheduled task has fired, until [reset] is called. */
    val isPending: Boolean get() = pending

    private val scope by lazy {
        ThreadProvider.instance.newMainScope()
    }
    private val handler = ThreadProvider.instance.newHandler()

    /** Runnable scheduled via [handler]. */
    private val task = Runnable {
        pending = true
        scope.launch { execute() }
    }

    // ──────────────────────────────────────────────────────────────────
    // Scheduling
    // ──────────────────────────────────────────────────────────────────

    /**
     * Posts the task to run after [delayMs] milliseconds.
     *
     * If a delay is already pending its old callback is removed first —
     * only the latest delay survives.
     *
     * @param delayMs  delay before execution; no-op if ≤ 0
     */
    fun schedule(
        delayMs: Long
    ) {
        if (delayMs <= 0) return
        handler.removeCallbacks(task)
        handler.postDelayed(task, delayMs)
    }

    /**
     * Cancels the currently scheduled execution (if any).
     *
     * Safe to call when nothing is scheduled.
     */
    fun cancel() {
        handler.removeCallbacks(task)
    }

    /**
     * Cancels any scheduled execution and clears the pending flag,
     * both under a lock on this task.
     */
    fun reset() {
        synchronized(this) {
            cancel()
            pending = false
        }
    }

    /**
     * Work to run once the scheduled delay has passed.
     */
    abstract suspend fun execute()

    companion object {

        /**
         * Creates a [DelayedTask] wrapping the given [SuspendAction].
         *
         * @param block  action to run when executed
         */
        @JvmStatic
        fun create(
            block: SuspendAction
        ): DelayedTask =
            WrappedTask(block)

    }

    class WrappedTask(private val block: SuspendAction) : DelayedTask() {

        override suspend fun execute() = block.runSuspend()

    }

}
