package app.download

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppBroadcastReceiverTest {

    @Test
    fun registersOnTheApplicationOnceAndUnregisters() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val receiver = AppBroadcastReceiver(app)
        fun registrations() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver === receiver }

        receiver.register()
        receiver.register()
        assertEquals(1, registrations())

        receiver.unregister()
        assertEquals(0, registrations())
    }
}
