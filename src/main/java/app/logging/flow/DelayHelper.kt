/*
 * Suspends for the given milliseconds on DispatcherHolder's dispatcher and returns at once for
 * zero or negative delays.
 */
package app.logging.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal object DelayHelper {
    @JvmStatic
    suspend fun waitFor(delayMs: Long) {
        if (delayMs <= 0L) {
            return
        }
        withContext(DispatcherHolder.dispatcher) {
            delay(delayMs)
        }
    }
}
