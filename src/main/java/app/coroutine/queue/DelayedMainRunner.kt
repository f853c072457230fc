package app.coroutine.queue

import android.content.Context
import android.os.Handler

/** Runs a block once on the main thread after a delay, unless its [Transaction2] is cancelled first (a page's timeout). */
class DelayedMainRunner(context: Context) {

    private val handler = Handler(context.mainLooper)

    fun schedule(delayMs: Long, block: () -> Unit): Transaction2 =
        Transaction2(Runnable { block() }).also { handler.postDelayed(it.task, delayMs) }

    inner class Transaction2(internal val task: Runnable) {
        fun cancel() {
            handler.removeCallbacks(task)
        }
    }
}
