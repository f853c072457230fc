package app.config.session

import android.os.Build
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The analytics hub hands each event, with the device fields added, to its listeners; a tracker that rejects the
// event keeps it from them.
@RunWith(RobolectricTestRunner::class)
class EventHubTest {

    private class Recorder : EventSender {
        val events = LinkedBlockingQueue<Map<String, Any>>()
        override fun trackEvent(category: String, action: String, label: String, params: Map<String, Any>) {
            events.add(HashMap(params))
        }
        override fun send(message: String) {}
        override fun setBatchSize(size: Int) {}
        override fun setFlushInterval(seconds: Int) {}
        override fun setRetryLimit(count: Int) {}
    }

    @Test
    fun anEventReachesTheListenersWithTheDeviceFieldsUnlessATrackerRejectsIt() {
        val hub = EventHub.instance
        val recorder = Recorder()
        hub.addListener(recorder)
        val rejecting = object : Tracker {
            override fun trackEvent(category: String, action: String, label: String, params: Map<String, Any>) =
                Tracker.TrackResult.FAILURE
        }
        try {
            hub.trackEvent("page", "open", "home", mapOf("k" to "v"))
            val params = recorder.events.poll(5, TimeUnit.SECONDS)!!
            assertEquals("v", params["k"])
            assertTrue(params.containsValue("open"))
            assertTrue(params.containsValue(Build.MODEL))

            SessionConfig.getInstance().addListener(rejecting)
            hub.trackEvent("page", "close", "home", emptyMap())
            assertNull(recorder.events.poll(500, TimeUnit.MILLISECONDS))
        } finally {
            SessionConfig.getInstance().removeListener(rejecting)
            hub.removeListener(recorder)
        }
    }
}
