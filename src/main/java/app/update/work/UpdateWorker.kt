/*
 * Runs a background job that needs a network connection, reads the tracked elapsed usage time and,
 * while none is reported, enqueues itself again. The companion enqueue builds the one-time request
 * and places it under a fixed unique work name.
 */
package app.update.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.storage.usage.UsageTracker
import app.util3.AppContext
import app.util.crypto.strings.text.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit

class UpdateWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val tracker = UsageTracker.instance
        val elapsed = tracker.awaitElapsed()
        // Any positive elapsed value ends the chain without scheduling another run.
        if (elapsed > 0L) {
            return Result.success()
        }
        // Otherwise schedule another run in five minutes
        enqueue(300000L)
        return Result.success()
    }

    companion object {
        @JvmField
        val TAG = decodeText(byteArrayOf(), 48)

        /**
         * With the default ms of 0 the job runs as soon as the network is connected.
         */
        fun enqueue(ms: Long = 0L) {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val request = OneTimeWorkRequest.Builder(UpdateWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(ms, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.SECONDS)
                .build()
            val workManager = WorkManager.getInstance(AppContext.getContext())
            val queue: String = NativeStringDecoder.decodeString(byteArrayOf(), 50)
            // REPLACE cancels a queued request with the same name, so repeated calls keep only the
            // newest delay.
            workManager.enqueueUniqueWork(queue, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
