package app.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.attribution.Attribution
import app.listener.SessionState
import app.net.model.Endpoint
import app.net.model.SessionManager
import app.router.ServiceRegistry
import app.state.flow.publish
import com.app.SdkInitModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.module.loader.AppInitCallback

// The registry's SDK module (run with the main-process answer, which rests on a hidden class name) waits for the
// attribution session; once its device, account and user ids are known it configures the analytics session with
// them and starts it.
@RunWith(RobolectricTestRunner::class)
class SdkModuleSessionTest {

    @Test
    fun aReadyAttributionSessionConfiguresTheAnalyticsSession() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val module = ServiceRegistry.lookup(AppInitCallback::class.java).getAll().first { it is SdkInitModule }
        module.initInMainProcess(app, app, true)
        module.initIfPrimary(app, true)

        SessionState.session.publish(Attribution("device-1", "account-1", "user-1", "2.0"))

        val deadline = System.currentTimeMillis() + 5000
        while (SessionManager.instance.deviceInfo.host.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val device = SessionManager.instance.deviceInfo
        assertEquals(Endpoint("account-1", "user-1", device.method, "", "2.0"), device)
        assertEquals("device-1", SessionManager.instance.getTokenInfo().key)
    }
}
