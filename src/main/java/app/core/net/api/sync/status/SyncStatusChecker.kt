package app.core.net.api.sync.status

import app.core.net.api.AppSdk

/** Tells whether the SDK has synced before (a first-sync time is stored), so a refresh can wait longer. */
class SyncStatusChecker private constructor() {

    fun checkStatus(force: Boolean): Boolean = !force && AppSdk.getLastSyncTime() > 1000L

    companion object {
        private val holder by lazy { SyncStatusChecker() }

        @JvmStatic
        fun getInstance(): SyncStatusChecker = holder
    }
}
