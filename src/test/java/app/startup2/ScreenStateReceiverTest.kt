package app.startup2

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.core.net.api.PostInitTasks
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Once the SDK's init is done it runs the registry's start-up tasks; app.startup2's task registers the screen-state
// receiver, so the screen-state action (a hidden string: the stand-in's text for it) reaches it. The receiver's own
// check is on the hidden text's hash, which the stand-in's text cannot meet: onScreenOn is not reached here.
@RunWith(RobolectricTestRunner::class)
class ScreenStateReceiverTest {

    @Test
    fun theStartupTaskRegistersTheReceiverForTheScreenAction() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        PostInitTasks.run()

        val action = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 16))
        assertEquals(1, shadowOf(app).getReceiversForIntent(action).count { it is ScreenStateReceiver })
    }
}
