/*
 * Redraws all widgets on the main thread, with retries timed to land on minute boundaries. The
 * backoff delay is the number of seconds left until the next whole minute, and it is logged before
 * being returned. Each run only redraws and does not reload any data.
 */
package app.clock.worker

import app.log.format.JsonLogger
import app.cache.core.work.TaskBase
import app.widget.update.WidgetManager
import app.util.crypto.string.decodeText
import app.text.builder.TextHelper
import com.secure.text.StringCipher
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 时间标签每60秒刷新一次的worker
 */
class TimeTickWorker : TaskBase() {

    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 160)
    }

    override fun getTag() = StringCipher.decode(byteArrayOf(), 127)

    override fun getBackoffDelay(attemptCount: Int): Long {
        // 距离下一个整分钟的秒数
        val second = Calendar.getInstance().get(Calendar.SECOND)
        // Calendar.SECOND is already 0 to 59, and the clamp keeps the delay between 1 and 60
        // seconds.
        val safeSecond = second.coerceIn(0, 59)
        // For example, at second 45 the delay is 15, and at second 0 it is a full 60, never zero.
        val sleepIfExpectedOnSchedule = 60 - safeSecond
        val logTag = decodeText(byteArrayOf(), 142)
        val message = StringBuilder()
        TextHelper.appendDecodedNumber(byteArrayOf(), 182, message, safeSecond)
        JsonLogger.info(logTag, TextHelper.appendDecodedIntReturn(byteArrayOf(), 68, message, sleepIfExpectedOnSchedule))

        // The delay is converted to milliseconds, so 15 becomes 15000.
        return sleepIfExpectedOnSchedule * 1000L
    }

    override suspend fun execute(): Boolean {
        JsonLogger.info(decodeText(byteArrayOf(), 128), decodeText(byteArrayOf(), 71))
        withContext(Dispatchers.Main) {
            WidgetManager.updateAllWidgets()
        }

        return true
    }
}
