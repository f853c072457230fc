package app.state

import analytics.session.BusEvent
import analytics.session.EventDispatcher
import app.stats.counter.DatabaseModule
import app.storage.MmkvStore
import app.text.builder.TextHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app's start (RouterTable -> ProcessInitializer -> StartupInitializer.init -> AppState.init) starts the
// session bus: an event posted after the start is counted under its name without any further call. The bus
// delivers on one thread, and each event ahead of this one (earlier tests' too) waits on the database's failed open.
@RunWith(RobolectricTestRunner::class)
class SessionBusStartTest {

    @Test
    fun theAppStartStartsTheSessionBus() {
        MmkvStore.initialize()
        val key = TextHelper.join(byteArrayOf(), 40, StringBuilder(), "a-start")
        val store = DatabaseModule.Instance.settings

        EventDispatcher.postEvent(BusEvent("a-start"))

        val deadline = System.currentTimeMillis() + 60000
        while (store.getString(key).isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(1, com.google.gson.JsonParser.parseString(store.getString(key)).asJsonArray[0].asInt)
    }
}
