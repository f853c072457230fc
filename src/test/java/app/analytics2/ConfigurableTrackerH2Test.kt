package app.analytics2

import app.config.session.EventHub
import app.config.session.EventSender
import app.config.session.SessionConfig
import app.log.facade.EventFilter
import app.log.facade.LogConfig
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The tracker the SDK module adds to the session config keeps the events that the log setup's filter names from the
// hub's listeners, and lets every other event through.
@RunWith(RobolectricTestRunner::class)
class ConfigurableTrackerH2Test {

    @Test
    fun aFilteredEventIsKeptFromTheListenersAndAnOtherOneReachesThem() {
        val names = LinkedBlockingQueue<String>()
        val recorder = object : EventSender {
            override fun trackEvent(category: String, action: String, label: String, params: Map<String, Any>) {
                names.add(category)
            }
            override fun send(message: String) {}
            override fun setBatchSize(size: Int) {}
            override fun setFlushInterval(seconds: Int) {}
            override fun setRetryLimit(count: Int) {}
        }
        LogConfig.get().setFilter(object : EventFilter {
            override fun getExtraParams(): Map<String, String> = emptyMap()
            override fun shouldFilter(name: String) = name == "dropped"
        })
        val tracker = ConfigurableTracker()
        SessionConfig.getInstance().addListener(tracker)
        EventHub.instance.addListener(recorder)
        try {
            EventHub.instance.trackEvent("dropped", "a", "b", emptyMap())
            EventHub.instance.trackEvent("kept", "a", "b", emptyMap())
            assertEquals("kept", names.poll(5, TimeUnit.SECONDS))
            assertNull(names.poll(300, TimeUnit.MILLISECONDS))
        } finally {
            SessionConfig.getInstance().removeListener(tracker)
            EventHub.instance.removeListener(recorder)
        }
    }
}
