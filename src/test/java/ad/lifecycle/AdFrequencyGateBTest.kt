package ad.lifecycle

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.router.ServiceRegistry
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The finish-screen gate: every tracked action runs, and every third one posts an ad event. */
@RunWith(RobolectricTestRunner::class)
class AdFrequencyGateBTest {

    @Before
    fun startServices() {
        ServiceRegistry.init(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun everyThirdTrackedActionPostsOneEvent() {
        val events = mutableListOf<Boolean>()
        AdFrequencyGate.liveEvents.observeForever { events += it }
        var runs = 0

        repeat(2) { AdFrequencyGate.runTracked { runs++ } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, runs)
        assertEquals(emptyList<Boolean>(), events)

        AdFrequencyGate.runTracked { runs++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, runs)
        assertEquals(listOf(true), events)

        repeat(3) { AdFrequencyGate.runTracked { runs++ } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, runs)
        assertEquals(listOf(true, true), events)
    }
}
