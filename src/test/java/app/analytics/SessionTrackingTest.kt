package app.analytics

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.session.EventHub
import app.init.api.InitTask
import app.net.model.EventReporter
import app.net.model.EventSink
import app.net.model.SessionManager
import app.net.model.StartupInitializer
import app.router.ServiceRegistry
import app.util.crypto.decodeText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

// The registry's InitTask for the analytics session (run with the main-process answer, which rests on a hidden
// class name) hangs the event reporter on the event hub; the session's tracker hands each event the hub passes on,
// with the context it adds (network type, first-start counters, app version), to the session's callbacks. Events
// the reporter names in its skip list, and events with no name, stop there. The events are handed to the reporter the hub holds, as the hub
// does: the hub's own callbacks can hold the ad tracker, whose usage counters read hidden keys.
@RunWith(RobolectricTestRunner::class)
class SessionTrackingTest {

    private val seen = LinkedBlockingQueue<Pair<String, Map<String, Any?>>>()
    private val sink = EventSink { type, payload -> seen.add(type to HashMap(payload)) }

    private fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is StartupInitializer }
            .initWithContext(app, app, true)
        SessionManager.instance.addCallback(sink)
    }

    private fun send(type: String, params: Map<String, Any>) =
        EventHub.instance.listeners.filterIsInstance<EventReporter>().single().trackEvent(type, "open", "MainActivity", params)

    private fun next(): Pair<String, Map<String, Any?>>? {
        shadowOf(Looper.getMainLooper()).idle()
        return seen.poll(5, TimeUnit.SECONDS)
    }

    @Test
    fun anEventSentThroughTheHubReachesTheSessionCallbacksWithItsContext() {
        start()
        send("page_view", mapOf("from" to "tab"))

        val (type, props) = next()!!
        assertEquals("page_view", type)
        assertEquals("tab", props["from"])
        assertTrue(props.containsKey(decodeText(byteArrayOf(), 245)))
        SessionManager.instance.removeCallback(sink)
    }

    @Test
    fun anEventInTheReportersSkipListOrWithNoNameIsNotTracked() {
        start()
        EventReporter.instance.whitelist.add("skipped")
        send("skipped", emptyMap())
        send("", emptyMap())
        send("kept", emptyMap())

        assertEquals("kept", next()!!.first)
        SessionManager.instance.removeCallback(sink)
    }
}
