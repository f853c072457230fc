/*
 * Tracks how much time has passed since the install time that DeviceEnvironment reports, and sends
 * one-time usage milestone events and a daily reset notice. Flags in PrefsStore make sure each
 * milestone and notice fires only once. start() registers a foreground observer, schedules two
 * delayed SyncWorker tasks, and runs both checks straight away; whenever the foreground state
 * turns true, the checks run again. getTimeUntilNextReminder lines up the next milestone check
 * with 10-minute steps during the first hour and hourly steps after that. getNextCheckDelay aims
 * at the stored next-reset instant.
 */
package app.breaks.reminder

import com.x.q.NativeStringDecoder
import app.util.crypto.decodeText
import app.text.builder.TextHelper
import app.net.logging.facade.LogFacade
import app.cache.db.PrefsStore
import app.core.net.api.AnalyticsReporter
import app.envcheck.DeviceEnvironment
import app.cache.core.work.SyncWorker
import app.activity.tracker.ActivityTracker
import app.core.viewmodel.AppContextHolder
import app.cache.NotificationRenderer
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object BreakReminder {
    @JvmField
    val TEXT = decodeText(byteArrayOf(), 229)
    private val EXTRA_TEXT = decodeText(byteArrayOf(), 247)
    private val NATIVE_TEXT = NativeStringDecoder.decodeString(byteArrayOf(), 31)

    /**
     * silent is filled from the foreground state at the moment the message is built, so a later
     * change in foreground state does not affect it.
     */
    class Message2(
        var text: String,
        var silent: Boolean = ActivityTracker.getInstanceLazy().isInForeground()
    )


    /**
     * Takes the absolute difference, so a clock set earlier than the install time still gives a
     * non-negative duration.
     */
    private fun elapsedSinceLastActive(): Long {
        val lastActive = readLastActiveTime()
        return abs(System.currentTimeMillis() - lastActive)
    }

    private fun readLastActiveTime(): Long {
        return DeviceEnvironment.getFirstInstallTime(AppContextHolder.AppContextHolder2.getContext())
    }

    /**
     * The result is used as a PrefsStore flag key in notifyAtMinutes, so each distinct minute
     * count gets its own flag.
     */
    private fun formatDuration(minutes: Long): String {
        val builder = StringBuilder()
        return TextHelper.format(byteArrayOf(), 166, builder, minutes)
    }


    // ===================== 生命周期监听 =====================
    private fun onEnabledChanged(enabled: Boolean) {
        // Only a change to true runs the checks, and it passes false as the foreground argument.
        if (enabled) {
            checkUsageMilestones(false)
            checkResetNotice(false)
        }
    }

    // ===================== 使用时长提醒 =====================
    private fun getNextResetTime(): Long {
        // A stored value of 0 means nothing has been saved yet. Example: a call at 15:30 sets the
        // calendar to 00:00:00 today, keeping the current milliseconds because MILLISECOND is not
        // reset, then adds 24 hours to reach the coming midnight.
        var next = PrefsStore.getLong2(decodeText(byteArrayOf(), 9), 0L)
        if (next == 0L) {
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            next = cal.timeInMillis + TimeUnit.HOURS.toMillis(24L)
            PrefsStore.putLong(NativeStringDecoder.decodeString(byteArrayOf(), 123), next)
        }
        return next
    }

    private fun sendNotification(key: String, isInForegroundState: Boolean) {
        // The message is sent only while nothing is stored under the key. The rendered text is
        // then saved under that same key, which blocks repeats. If render returns null, nothing is
        // saved, so a later call tries again.
        if (PrefsStore.getString2(key).isEmpty()) {
            val notice = Message2(key)
            val text = NotificationRenderer.render(notice)
            if (text != null) {
                PrefsStore.putString(key, text)
                AnalyticsReporter.sendMessage(key)
                val tag = NativeStringDecoder.decodeString(byteArrayOf(), 195)
                val builder = StringBuilder()
                TextHelper.appendString(byteArrayOf(), 13, builder, key)
                LogFacade.warnTagged(
                    tag,
                    builder.append(decodeText(byteArrayOf(), 109))
                        .append(notice.silent)
                        .append(NativeStringDecoder.decodeString(byteArrayOf(), 239)).append(isInForegroundState)
                        .toString()
                )
            }
        }
    }

    private fun notifyAtMinutes(minutes: Long, isInForegroundState: Boolean) {
        val key = formatDuration(minutes)

        // Once a minute count has been flagged, each later call only logs it and returns.
        val notified = PrefsStore.getBoolean(key, false)
        if (notified) {
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 219)
            val builder = StringBuilder()
            TextHelper.appendLong(byteArrayOf(), 91, builder, minutes)
            LogFacade.logFormatted(tag, builder.append(decodeText(byteArrayOf(), 210)).toString())
            return
        }
        // The label depends on whether the milestone has reached 60 minutes.
        val sourceLabel = if (minutes >= 60L) decodeText(byteArrayOf(), 216) else decodeText(byteArrayOf(), 249)
        AnalyticsReporter.reportEvent(
            NativeStringDecoder.decodeString(byteArrayOf(), 80),
            hashMapOf(
                decodeText(byteArrayOf(), 188) to minutes.toString(),
                NativeStringDecoder.decodeString(byteArrayOf(), 193) to sourceLabel
            )
        )
        LogFacade.logFormatted(decodeText(byteArrayOf(), 248), decodeText(byteArrayOf(), 71) + minutes)
        // The flag is written last, so if anything above throws, the flag stays unset and the
        // milestone is reported again on the next check.
        PrefsStore.putBoolean(key, true)
    }


    fun getNextCheckDelay(): Long {
        // Returns -1 whenever a non-empty string is stored under this key; scheduleRefresh then
        // skips scheduling.
        if (PrefsStore.getString2(NativeStringDecoder.decodeString(byteArrayOf(), 160)).isNotEmpty()) return -1L
        val offset = readLastActiveTime()
        val resetTime = getNextResetTime()
        val currentTime = System.currentTimeMillis()
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 183)
        val builder = StringBuilder()
        TextHelper.appendLong(byteArrayOf(), 86, builder, resetTime)
        TextHelper.appendLong(byteArrayOf(), 74, builder, offset)
        LogFacade.warnTagged(
            tag,
            builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 208)).append(currentTime).toString()
        )
        // Example: if the reset is 5 minutes away, diff is -300000 and the result is 301000 ms.
        // Once the reset has passed, the result is a fixed 1000 ms.
        val diff: Long = currentTime - resetTime
        return if (diff >= 0L) 1000L else abs(diff) + 1000
    }

    fun getTimeUntilNextReminder(): Long {
        val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsedSinceLastActive())

        // Example: at 7 minutes elapsed this returns 3 minutes. At 25 minutes, interval 10 and
        // remainder 5 give 5 minutes. At 60 minutes it gives 10. At 130 minutes, interval 60 and
        // remainder 10 give 50. A remainder of 0 gives a full interval, so the result is always at
        // least one minute.
        if (elapsedMinutes < 10) return TimeUnit.MINUTES.toMillis(10 - elapsedMinutes)
        val interval = if (elapsedMinutes <= 60) 10L else 60L
        val remainder = elapsedMinutes % interval
        val nextTrigger = interval - remainder
        return TimeUnit.MINUTES.toMillis(nextTrigger)
    }

    /**
     * Once the reset time has passed, this runs on every check; sendNotification's stored text
     * keeps the notice to a single send.
     */
    fun checkResetNotice(isInForegroundState: Boolean) {
        if (System.currentTimeMillis() >= getNextResetTime()) sendNotification(
            NativeStringDecoder.decodeString(byteArrayOf(), 75), isInForegroundState
        )
    }

    fun checkUsageMilestones(isInForegroundState: Boolean): Unit {
        val minutesSinceOpen = TimeUnit.MILLISECONDS.toMinutes(elapsedSinceLastActive())
        LogFacade.logFormatted(decodeText(byteArrayOf(), 25), decodeText(byteArrayOf(), 1) + minutesSinceOpen)
        // Every milestone at or below the elapsed minutes is passed to notifyAtMinutes on every
        // run, and already-flagged ones only log. Because 0 is in the list, the first call always
        // reports the zero milestone.
        listOf(0L, 10L, 20L, 30L, 40L, 50L, 60L).forEach { milestoneMinutes ->
            if (minutesSinceOpen >= milestoneMinutes) notifyAtMinutes(milestoneMinutes, isInForegroundState)
        }
        // Integer division truncates toward zero. Example: 185 minutes gives 125/60 = 2, which
        // produces milestones at 120 and 180 minutes. 100 minutes gives 0, and 5 minutes gives
        // -55/60 = 0; both return early.
        val extraHours = ((minutesSinceOpen - 60).toInt() / 60)
        if (extraHours < 1) {
            LogFacade.logFormatted(
                NativeStringDecoder.decodeString(byteArrayOf(), 225),
                NativeStringDecoder.decodeString(byteArrayOf(), 183)
            )
            return
        }
        // Whole-hour milestones start at the second hour
        for (hour in 1..extraHours)
            notifyAtMinutes(TimeUnit.HOURS.toMinutes((hour + 1).toLong()), isInForegroundState)
    }

    fun resetDailyFlag(): Unit {
        val hasReset: Boolean = PrefsStore.getBoolean(NativeStringDecoder.decodeString(byteArrayOf(), 170), false)

        // After the flag is set, later calls do nothing.
        if (hasReset) return

        val now = System.currentTimeMillis()
        val resetTime = getNextResetTime()

        // Before the reset time nothing is recorded, so the next call checks again.
        if (now >= resetTime) {
            AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 19))
            PrefsStore.putBoolean(decodeText(byteArrayOf(), 35), true)
            LogFacade.logFormatted(
                NativeStringDecoder.decodeString(byteArrayOf(), 175),
                NativeStringDecoder.decodeString(byteArrayOf(), 244)
            )
        }
    }

    fun start() {
        // This is LiveData.observeForever, which must run on the main thread. The observer is
        // never removed, so each call to start adds another one.
        ActivityTracker.getInstanceLazy().foreground.observeForever(::onEnabledChanged)
        scheduleHourlyReminder()
        scheduleRefresh()
        checkUsageMilestones(false)
        checkResetNotice(false)
    }

    fun scheduleRefresh() {
        val delay = getNextCheckDelay()

        // A -1 from getNextCheckDelay falls through to the log branch; otherwise the delay is at
        // least 1000 ms.
        if (delay > 0) {
            LogFacade.warnTagged(
                NativeStringDecoder.decodeString(byteArrayOf(), 141),
                NativeStringDecoder.decodeString(byteArrayOf(), 120) + delay
            )
            SyncWorker.scheduleDelayed(SyncTask::class.java, delay)
        } else LogFacade.infoFormatted(
            NativeStringDecoder.decodeString(byteArrayOf(), 166),
            NativeStringDecoder.decodeString(byteArrayOf(), 235)
        )
    }

    fun scheduleHourlyReminder() {
        val delay = getTimeUntilNextReminder()
        // getTimeUntilNextReminder returns at least one minute here, so the task is scheduled
        // after that aligned delay.
        if (delay >= 0) {
            LogFacade.warnTagged(NativeStringDecoder.decodeString(byteArrayOf(), 33), decodeText(byteArrayOf(), 79) + delay)
            SyncWorker.scheduleDelayed(ExtendedSyncTask::class.java, delay)
        } else LogFacade.infoFormatted(NativeStringDecoder.decodeString(byteArrayOf(), 90), decodeText(byteArrayOf(), 12))
    }
}
