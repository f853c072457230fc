/*
 * Runs a usage-milestone check through BreakReminder, then stores the time until the next reminder
 * as this task's retry flag and backoff delay.
 */
package app.breaks.reminder

import app.cache.core.work.TaskBase
import app.net.logging.facade.Log2
import app.util.crypto.text.decoding.StringDecoder
import com.x.q.NativeStringDecoder

class ExtendedSyncTask : TaskBase() {
    /**
     * Stays -1 until execute runs, so isRetryable is false before then.
     */
    private var lastUpdate: Long = -1L

    override fun getTag(): String = NativeStringDecoder.decodeString(byteArrayOf(), 143)

    override fun isRetryable(): Boolean = lastUpdate > 0L

    /**
     * Ignores the attempt count n and logs, then returns, the last stored delay.
     */
    override fun getBackoffDelay(n: Int): Long {
        Log2.LogFacade.warnTagged(
            StringDecoder.decode(byteArrayOf(), 160),
            NativeStringDecoder.decodeString(byteArrayOf(), 212) + this.lastUpdate
        )
        return this.lastUpdate
    }

    override suspend fun execute(): Boolean {
        BreakReminder.checkUsageMilestones(true)
        this.lastUpdate = BreakReminder.getTimeUntilNextReminder()
        return true
    }
}
