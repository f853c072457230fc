/*
 * Builds a menu section of three ordered actions, each passing the shared ContentViewModel
 * instance's current content to one AdShowChecker stage check. A failed check increments
 * failureCount, and the action then sets progress to 30, 60 or 100. Every action returns true
 * whatever the check result.
 */
package app.progress.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ads.gate.AdShowChecker
import app.cache.model.ConditionalAction
import app.cache.model.MenuSection
import app.charge.ui.base.BaseStateViewModel
import app.reader.state.ContentViewModel
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class ProgressViewModel(
    private val adShowChecker : AdShowChecker
) : BaseStateViewModel() {

    val progress = MutableLiveData<Float>()
    /**
     * Starts without a value, so each increment treats null as 0 and the first failure stores 1.
     */
    var failureCount = MutableLiveData<Int>()

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString( byteArrayOf(), 158)
    }

    fun buildSteps(): MenuSection {
        // Only progress is reset here, so failureCount keeps accumulating across repeated calls.
        progress.value = 0f

        val steps = mutableListOf<ConditionalAction>()
        // Each step counts a failed check and then advances the progress value.
        steps.add(ConditionalAction(
            decodeText( byteArrayOf(), 131),
            {
                val success = adShowChecker.checkFirstStage( ContentViewModel.instance.getCurrentContent())
                if (!success) failureCount.value = (failureCount.value ?: 0) + 1
                progress.value = 30f
                true
            }
        ))

        steps.add(ConditionalAction(
            decodeText( byteArrayOf(), 30),
            {
                val success = adShowChecker.checkSecondStage( ContentViewModel.instance.getCurrentContent())
                if (!success) failureCount.value = (failureCount.value ?: 0) + 1
                progress.value = 60f
                true
            }
        ))

        steps.add(ConditionalAction(
            NativeStringDecoder.decodeString( byteArrayOf(), 44),
            {
                val success = adShowChecker.checkFinalStage( ContentViewModel.instance.getCurrentContent())
                if (!success) failureCount.value = (failureCount.value ?: 0) + 1
                // The final step sets the full value of 100 even when its own check fails.
                progress.value = 100f
                true
            }
        ))

        // The section holds the steps in insertion order and gets an empty second argument.
        return MenuSection(
            NativeStringDecoder.decodeString( byteArrayOf(), 86),
            "",
            steps
        )
    }
}
