/*
 * Runs a loading screen that shows at least eight seconds of progress. runAfterMinimumDelay starts
 * a simulated progress ticker, suspends on the controller's loadRatio, then waits for finished
 * only as long as needed to reach eight seconds from the start, and finally passes true to the
 * callback. Both jobs are cancelled in onCleared.
 */
package app.charge.ui.animation

import androidx.lifecycle.MutableLiveData
import app.ads.gate.AdSequenceController
import app.charge.ui.base.BaseStateViewModel
import app.device.CoroutineLauncher
import app.download.model.ResultCallback
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class LoadingViewModel(private val repository: AdSequenceController) : BaseStateViewModel() {

    companion object {
        @JvmField
        val tag: String = NativeStringDecoder.decodeString(byteArrayOf(), 242)
    }

    /**
     * Polled every 100 ms by waitUntilFinished; nothing in this class sets it.
     */
    var finished: Boolean = false;

    val progress = MutableLiveData<Float>()

    private var timeoutJob: Job? = null
    private var progressJob: Job? = null

    fun runAfterMinimumDelay(callback: ResultCallback<Boolean>) {
        timeoutJob?.cancel()
        timeoutJob = CoroutineLauncher.launch(this) {
            val start = System.currentTimeMillis()
            startProgress()
            repository.loadRatio()
            val desiredMin = 8000L
            val elapsed = System.currentTimeMillis() - start
            if (elapsed < desiredMin) {
                // The wait's result is ignored, so the callback gets true whether finished was set
                // or time ran out; e.g. loadRatio takes 3000 ms, so the wait lasts up to 5000 ms.
                waitUntilFinished(desiredMin - elapsed)
            }
            callback.accept(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        timeoutJob?.cancel()
        progressJob?.cancel()
    }

    private suspend fun waitUntilFinished(timeoutMillis: Long = 5000L): Boolean {
        return withTimeoutOrNull(timeoutMillis) {
            while (!finished) {
                delay(100L) // poll every 100ms
            }
            true
        } ?: false // null → timeout reached
    }

    private fun startProgress() {
        progressJob?.cancel()
        progressJob = CoroutineLauncher.launch(this) {
            delay(50)
            while (true) {
                val cur = progress.value ?: 0f
                // Example: 95 becomes 100 and is clamped to 99 below; at 99 it stays, so progress
                // never reaches 100.
                val next = if (cur <= 99f) cur + 5f else cur
                progress.value = if (next >= 99f) 99f else next
                delay(50)
            }
        }
    }
}
