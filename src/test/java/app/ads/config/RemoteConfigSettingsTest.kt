package app.ads.config

import app.cache.session.SessionCache
import app.core.net.api.service.wrapper.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigSettingsTest {

    @Test
    fun readsTheSettingsAnswersOptionsAndFallsBackWhereAValueDoesNotParse() {
        SessionCache.getInstance().itemResult.value = null
        assertEquals(7, RemoteConfig.getInt("interval", 7))

        val settings = PrivacyConfig().apply { options = mapOf("interval" to "30", "bad" to "x", "on" to "0") }
        SessionCache.getInstance().itemResult.value = ApiResponse.success(settings)

        assertEquals(30, RemoteConfig.getInt("interval", 7))
        assertEquals(7, RemoteConfig.getInt("bad", 7))
        assertFalse(RemoteConfig.getBoolean("on", true))
        assertEquals("", RemoteConfig.getString("missing"))
    }
}
