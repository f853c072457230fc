package app.remoteconfig.fetch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigFetcherTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun fetchWaitsOutTheDayUnlessForced() {
        RemoteConfigFetcher.appId = "" // no app id: an attempt is counted and sends nothing
        val fetcher = RemoteConfigFetcher(app)
        val prefs = PrefsUtil.getPrefs(app)

        prefs.edit().putLong(RemoteConfigFetcher.lastFetchKey, System.currentTimeMillis()).commit()
        fetcher.fetch(false)
        assertEquals(0, fetcher.retryCount)

        fetcher.fetch(true)
        assertEquals(1, fetcher.retryCount)

        prefs.edit().putLong(RemoteConfigFetcher.lastFetchKey, System.currentTimeMillis() - 25 * 3600 * 1000L).commit()
        fetcher.fetch(false)
        assertEquals(1, fetcher.retryCount)
    }

    @Test
    fun aNewConfigReplacesTheOldAndTellsEachListener() {
        val manager = ConfigManager(app)
        val codes = mutableListOf<Int>()
        manager.addListener { codes.add(it) }
        manager.addListener { codes.add(it) }
        val config = JSONObject().put("interval", 60)

        manager.updateConfig(config)

        assertSame(config, manager.config)
        assertEquals(listOf(0, 0), codes)
    }
}
