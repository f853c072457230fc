package app.sync.scheduling

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.cache.db.CacheStore
import app.core.net.api.AnalyticsReporter
import app.net.logging.facade.LoggingHost
import app.text.decode.StringDecoder
import app.util.crypto.TextDecoder
import com.x.q.NativeStringDecoder
import com.google.common.util.concurrent.ListenableFuture
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Worker that advances the stored counter once the stored time has passed the following
 * day's 01:00:01, then schedules the next run for the next 01:00:01.
 */
class NightlyResetWorker(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {

    /**
     * The future is completed from a coroutine on the IO dispatcher, so the work does not block
     * the calling thread; the lambda's return value, tagName, serves only as the future's debug
     * label.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                logger.error(NativeStringDecoder.decodeString(byteArrayOf(), 241))

                val entity = CacheStore.getEntry(uniqueName)
                val currentDate = Calendar.getInstance()
                // A missing entry or a zero count skips the date comparison entirely: the worker
                // reports an event and stores 1 under uniqueName.
                if (entity == null || entity.count == 0) {
                    logger.error(NativeStringDecoder.decodeString(byteArrayOf(), 202) + "${entity?.count})")
                    AnalyticsReporter.sendMessage(TextDecoder.decodeText(byteArrayOf(), 170))
                    CacheStore.putInt(uniqueName, 1)
                } else {
                    val startDate = Calendar.getInstance()
                    startDate.timeInMillis = entity.timeMillis
                    // 保存時刻の翌日 01:00:01
                    val resetDate = Calendar.getInstance()
                    resetDate.timeInMillis = entity.timeMillis
                    // Example: a time saved at 23:30 gives a reset about 1.5 hours later, while
                    // one saved at 00:30 gives the next day's 01:00:01, about 24.5 hours later,
                    // not that same day's 01:00:01.
                    resetDate.add(Calendar.DATE, 1)
                    resetDate.set(Calendar.HOUR_OF_DAY, 1)
                    resetDate.set(Calendar.MINUTE, 0)
                    resetDate.set(Calendar.SECOND, 1)
                    resetDate.set(Calendar.MILLISECOND, 0)

                    logger.debug(
                        SyncScheduler.formatDateTime(startDate) +
                            NativeStringDecoder.decodeString(byteArrayOf(), 97) +
                            SyncScheduler.formatDateTime(resetDate) +
                            NativeStringDecoder.decodeString(byteArrayOf(), 68) +
                            SyncScheduler.formatDateTime(currentDate)
                    )

                    // after is strict, so a run at exactly resetDate leaves the count unchanged.
                    if (currentDate.after(resetDate)) {
                        logger.error(
                            NativeStringDecoder.decodeString(byteArrayOf(), 69) +
                                "${entity.count}" + TextDecoder.decodeText(byteArrayOf(), 147) + "${entity.count + 1})"
                        )
                        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 6))
                        CacheStore.putInt(uniqueName, entity.count + 1)
                    } else {
                        // The count is left as is and only a warning with the current count is
                        // logged.
                        logger.warn(TextDecoder.decodeText(byteArrayOf(), 251) + "${entity.count})")
                    }
                }

                // The result is reported as success before the next run is enqueued, so whatever
                // enqueueSync does cannot change this run's result.
                completer.set(Result.success())

                // 次回の 01:00:01 を起点に再アラームを登録
                val alarmDate = Calendar.getInstance()
                // This set overload does not touch MILLISECOND, so the current millisecond value
                // carries into alarmDate. Example: a run at 00:30 targets the next day's 01:00:01,
                // about 24.5 hours ahead, not today's.
                alarmDate.set(
                    currentDate.get(Calendar.YEAR),
                    currentDate.get(Calendar.MONTH),
                    currentDate.get(Calendar.DATE),
                    1,
                    0,
                    1
                )
                alarmDate.add(Calendar.DATE, 1)
                val alarmTimeMillis = alarmDate.timeInMillis
                // The delay is measured against a fresh clock reading rather than currentDate, so
                // time spent on the cache work above is subtracted.
                val delayMillis = alarmTimeMillis - System.currentTimeMillis()

                logger.error(
                    TextDecoder.decodeText(byteArrayOf(), 172) +
                        SyncScheduler.formatDateTime(alarmDate) +
                        TextDecoder.decodeText(byteArrayOf(), 86) +
                        SyncScheduler.formatDuration(delayMillis) +
                        ")"
                )
                // Integer division truncates to whole seconds, e.g. 86,399,999 ms becomes 86,399
                // s.
                SyncScheduler.enqueueSync(delayMillis / 1000L)
            }
            tagName
        }
    }

    companion object {
        val tagName: String = StringDecoder.instance.decodeString392()
        /**
         * Key under which the count is read and written in CacheStore.
         */
        val uniqueName: String = StringDecoder.instance.decodeText572()

        /**
         * The logger is looked up on every access, tagged with tagName.
         */
        private val logger
            get() = LoggingHost.getTaggedLogger(tagName)
    }

}
