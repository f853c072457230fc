package ads.cpu

import android.os.Looper
import app.config3.ConfigManager
import app.download.model.Outcome
import app.feed.model.PageEntry
import app.page.fetch.ResultFetcher
import app.reader.chapter.model.SessionConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Content pages: the feed list's repository (ResultFetcher, as FeedViewModelFactory makes it) asks the Baidu
// content unit for a page. With no session, as at the app's start (nothing in the code posts one: its source
// stands nowhere), the answer is a failure; once a session with the content unit's app id stands, the unit's
// page comes back as the feed's items.
@RunWith(RobolectricTestRunner::class)
class BaiduContentPageTest {

    private fun fetch(): Outcome<PageEntry> {
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        val answer = GlobalScope.async(Dispatchers.IO) { ResultFetcher().fetch("", 1) }
        var waited = 0
        while (!answer.isCompleted && waited < 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            waited += 50
        }
        return answer.getCompleted()
    }

    @Test
    fun aPageComesOnlyOnceASessionNamesTheContentUnit() {
        val sessions = ConfigManager.getInstance().sessionLiveData
        try {
            val none = fetch()
            assertFalse(none.isOk)
            assertEquals(null, none.payload)

            sessions.value = Outcome.createOk(SessionConfig("s").apply {
                credentials = SessionConfig.Credentials("cpu-app", "c")
            })
            val page = fetch()
            assertTrue(page.isOk)
            assertEquals(1, page.payload!!.items!!.size)
        } finally {
            sessions.value = null
        }
    }
}
