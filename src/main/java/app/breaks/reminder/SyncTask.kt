/*
 * Runs a reset-notice check, then stores BreakReminder's next check delay for retry decisions and
 * backoff.
 */
package app.breaks.reminder

import app.cache.core.work.TaskBase
import com.x.q.NativeStringDecoder

class SyncTask : TaskBase() {

    private var lastUpdate: Long = -1L

    override fun getTag(): String = NativeStringDecoder.decodeString(byteArrayOf(), 80)

    override fun isRetryable(): Boolean = lastUpdate > 0L

    /**
     * Ignores n; the delay is -1 until execute has run.
     */
    override fun getBackoffDelay(n: Int): Long = lastUpdate

    override suspend fun execute(): Boolean {
        BreakReminder.checkResetNotice(true)
        lastUpdate = BreakReminder.getNextCheckDelay()
        return true
    }
}
