/*
 * Yields a memory-release ratio from ProcessManager after a fixed two-second wait on the IO
 * dispatcher.
 */
package app.wifi.locator.scan

import app.res.about.ProcessManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SignalSampler {
    suspend fun sampleSignal(): Float = withContext(Dispatchers.IO) {
        delay(2000)
        ProcessManager.memoryReleasedRatio()
    }
}
