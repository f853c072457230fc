package app.sync.scheduling

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.util3.AppContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Schedules [NightlyResetWorker] and formats the times it logs. */
object SyncScheduler {

    fun enqueueSync(delaySeconds: Long) {
        val request = OneTimeWorkRequest.Builder(NightlyResetWorker::class.java)
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .addTag(NightlyResetWorker.tagName)
            .build()
        WorkManager.getInstance(AppContext.getContext())
            .enqueueUniqueWork(NightlyResetWorker.uniqueName, ExistingWorkPolicy.REPLACE, request)
    }

    fun formatDateTime(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.time)

    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000L
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L)
    }
}
