package app.core.net.api.sync.refresh

import app.storage.usage.UsageTracker

/** Starts the background config refresh: the usage backup timer, which enqueues the update worker. */
object ConfigRefresher {

    @JvmStatic
    fun refresh() {
        UsageTracker.instance.ensureBackupTimer()
    }
}
