package app.progress

import app.ads.gate.AdShowChecker
import app.progress.viewmodel.ProgressViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network check page's steps (id 11; the page itself waits on a hidden colour in its config) run the three
 *  Wi-Fi checks on the current connection: with no Wi-Fi connected each fails, is counted, and the progress ends. */
@RunWith(RobolectricTestRunner::class)
class CheckPageTest {

    @Test
    fun eachFailedCheckIsCountedAndTheStepsEndAtFullProgress() {
        val viewModel = ProgressViewModel(AdShowChecker())
        val steps = viewModel.buildSteps().items!!
        assertEquals(3, steps.size)
        runBlocking { steps.forEach { it.predicate() } }
        assertEquals(3, viewModel.failureCount.value)
        assertEquals(100f, viewModel.progress.value)
    }
}
