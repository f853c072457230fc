package app.analytics.event2

import app.util.crypto.decodeText
import com.bytedance.applog.AppLog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// An event's feed id is read from its extras and logged with it as text.
@RunWith(RobolectricTestRunner::class)
class EventBuilderTest {

    @Test
    fun aNumericFeedIdIsLoggedAsText() {
        val before = AppLog.loggedEvents().size
        EventBuilder("feed", "click", "card", mapOf<String, Any>(decodeText(byteArrayOf(), 90) to 42L)).report()

        val params = AppLog.loggedEvents().drop(before).single()[1] as JSONObject
        assertEquals("42", params.getString(decodeText(byteArrayOf(), 20)))
    }
}
