package app.analytics2

import app.log.facade.EventFilter
import app.log.facade.LogConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The tracker the SDK module adds to the session config rejects the events that the log setup's filter names (the
// hub then keeps them from its listeners, as EventHubTest shows) and lets every other event through.
@RunWith(RobolectricTestRunner::class)
class ConfigurableTrackerTest {

    @Test
    fun aFilteredEventIsRejectedAndAnOtherOnePasses() {
        LogConfig.get().setFilter(object : EventFilter {
            override fun getExtraParams(): Map<String, String> = emptyMap()
            override fun shouldFilter(name: String) = name == "dropped"
        })
        val tracker = ConfigurableTracker()

        assertFalse(tracker.trackEvent("dropped", "a", "b", emptyMap()).success)
        assertTrue(tracker.trackEvent("kept", "a", "b", emptyMap()).success)
    }
}
