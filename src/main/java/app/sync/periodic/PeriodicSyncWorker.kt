package app.sync.periodic

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.sync.scheduling.SyncScheduler

/** Base of the app's periodic sync workers; [launchWork] starts the nightly reset chain when the SDK starts. */
abstract class PeriodicSyncWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    companion object {
        @JvmStatic
        fun launchWork() {
            SyncScheduler.enqueueSync(0L)
        }
    }
}
