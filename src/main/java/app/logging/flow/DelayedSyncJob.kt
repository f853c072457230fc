/*
 * Syncs once after a 1000 ms wait, unless the scope was cancelled first.
 */
package app.logging.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun delayedSyncJob(scope: CoroutineScope) {
    DelayHelper.waitFor(1000L)
    if (!scope.isActive) {
        return
    }
    ApiClient.syncAll(false)
    // Leaves a newer job in place.
    if (ApiClient.currentJob == scope) {
        ApiClient.currentJob = null
    }
}
