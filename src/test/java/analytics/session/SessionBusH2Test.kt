package analytics.session

import app.stats.counter.DatabaseModule
import app.storage.MmkvStore
import app.text.builder.TextHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The session bus holds what is posted until the start flushes it (AppState.init: AppContextHolder.flush()),
// then counts each event under its name in the settings store.
@RunWith(RobolectricTestRunner::class)
class SessionBusH2Test {

    @Test
    fun anEventWaitsForTheSessionStartAndIsThenCountedUnderItsName() {
        MmkvStore.initialize()
        val key = TextHelper.join(byteArrayOf(), 40, StringBuilder(), "h2-page")
        val store = DatabaseModule.Instance.settings

        EventDispatcher.postEvent(AppListStore("h2-page"))
        Thread.sleep(300)
        assertTrue(store.getString(key).isEmpty())

        AppContextHolder.getInstance().flush()
        EventDispatcher.postEvent(AppListStore("h2-page"))

        val deadline = System.currentTimeMillis() + 5000
        while (!store.getString(key).startsWith("[2,") && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(2, com.google.gson.JsonParser.parseString(store.getString(key)).asJsonArray[0].asInt)
    }
}
