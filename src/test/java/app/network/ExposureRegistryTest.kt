package app.network

import android.app.Application
import android.net.ConnectivityManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cleanup.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExposureRegistryTest {

    @Test
    fun registeredPagesHearNetworkChangesUntilTheyUnregister() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app)
        val heard = mutableListOf<Pair<Int, Int>>()
        val page = HttpClient { last, now -> heard.add(last to now) }

        ExposureRegistry.register(page)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, heard.size)

        ExposureRegistry.unregister(page)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, heard.size)
    }
}
