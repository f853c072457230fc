package analytics.session

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import app.cache.util.SpHelper
import app.http.range.handler.ItemAdapter
import app.stats.counter.DatabaseModule
import app.storage.MmkvStore
import app.text.builder.TextHelper
import app.util.crypto.Base64Xor
import com.google.gson.JsonParser
import com.x.q.NativeStringDecoder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// The session bus, flushed by the start (AppState.init: AppContextHolder.flush()), counts each event under its name
// in the settings store and checks the postback strategy; a started session posts the strategy's arrival.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SessionBusTest {

    private val store get() = DatabaseModule.Instance.settings

    private fun countOf(name: String): Int {
        val raw = store.getString(TextHelper.join(byteArrayOf(), 40, StringBuilder(), name))
        return if (raw.isEmpty()) 0 else JsonParser.parseString(raw).asJsonArray[0].asInt
    }

    // The bus delivers on one thread for the whole JVM; each earlier test's events wait there on the database, whose
    // hidden schema makes every open fail after a half-second retry, so the wait allows for that queue.
    private fun awaitCount(name: String, count: Int) {
        val deadline = System.currentTimeMillis() + 300000
        while (countOf(name) < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(count, countOf(name))
    }

    @Test
    fun b_theUsersPostbackStrategyIsFetchedAndTheStartedSessionPostsItsArrival() {
        MmkvStore.initialize()
        // Room's invalidation service, which the key-value database binds to, answers in this process.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent()))
        val server = MockWebServer()
        // The answer's envelope keys are hidden strings: the stand-in's values for them are used.
        val body = "{\"${Base64Xor.decodeText(byteArrayOf(), 18)}\":200,\"${Base64Xor.decodeText(byteArrayOf(), 46)}\":" +
            "{\"strategy_id\":7,\"strategy_ver\":2,\"callback_aim_module_array\":[{\"callback_aim_template\":\"pay\"}," +
            "{\"callback_aim_template\":\"ask\",\"modules\":[{\"event_type\":\"open\",\"module_rules\":[]}]}]}}"
        server.enqueue(MockResponse().setBody(body))
        server.enqueue(MockResponse().setBody(body))
        server.start()
        try {
            SpHelper.getInstance(SessionManager2.PREFS_NAME, Context.MODE_PRIVATE).prefs.edit()
                .putString(SessionManager2.KEY_BASE_URL, server.url("/").toString())
                .putString(SessionManager2.KEY_UID, "u1").commit()
            val arrival = NativeStringDecoder.decodeString(byteArrayOf(), 203)
            val before = countOf(arrival)

            // A new screen asks for the strategy without the cache (sendPending(true)). It goes first: the key-value
            // database's schema is hidden, so the start's cache read fails, and with it the postback scope.
            PostbackManager.sendPending(true)
            assertEquals("/attribution-api/postback/v2/strategy/u1", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
            val deadline = System.currentTimeMillis() + 5000
            while (PostbackManager.getEvents().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertEquals(listOf("7" to "pay", "7" to "ask"), PostbackManager.getEvents().map { it.id to it.aimType })

            // The bus checks the strategy on each event (here the retry's): "pay" has no module, so it passes and is
            // posted back; "ask"'s module has no rule to count, so it is denied. (The session's start, below, stops
            // the postback scope: its reads of the key-value database fail on the hidden schema.)
            EventDispatcher.postEvent(PendingBatch("retry"))
            val posted = server.takeRequest(300, TimeUnit.SECONDS)!!
            assertEquals("/attribution-api/postback/v2/event", posted.path)
            assertEquals("pay", JsonParser.parseString(posted.body.readUtf8()).asJsonObject["event_type"].asString)
            assertEquals(null, server.takeRequest(2, TimeUnit.SECONDS))

            // A postback that fails asks for its retry, and the postback scope goes on: the next postback goes out.
            server.enqueue(MockResponse().setResponseCode(500))
            server.enqueue(MockResponse().setResponseCode(500))
            val ask = listOf(ItemAdapter(PostbackManager.getEvents()[1]))
            PostbackManager.enqueueEntries(ask)
            assertEquals("/attribution-api/postback/v2/event", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
            Thread.sleep(1000)
            PostbackManager.enqueueEntries(ask)
            assertEquals("/attribution-api/postback/v2/event", server.takeRequest(5, TimeUnit.SECONDS)?.path)

            SessionManager.getInstance().start("home")
            awaitCount(arrival, before + 1)
        } finally {
            server.shutdown()
        }
    }
}
