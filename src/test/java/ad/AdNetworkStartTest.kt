package ad

import ad.feed.view.AdSdkModule
import ad.feed.view.AdSdkWrapper
import ad.gdt.interstitial.DefaultTask
import ad.gdt.interstitial.GdtSdkInitializer
import ad.gdt.interstitial.SdkInitService
import ad.space.SpaceKey
import ads.interstitial.sigmob.SigmobAdapter
import ads.interstitial.sigmob.SigmobInitState
import ads.interstitial.sigmob.SigmobSdkInitializer
import ads.nativeview.AdAdapterBase
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.callback.AdRegistry
import app.ads.core.SessionHandler
import app.ads.init.AdSdkInitService
import app.ads.init.BaiduAdSdkInit
import app.fetch.Gate
import app.init.service.AppModule
import app.init.service.SchemeRouter
import app.init.api.InitTask
import app.router.ServiceRegistry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Each network's init task is found through the service registry, as StartupManager finds it. At the app's start
// StartupManager hands the tasks the process verdict of ProcessUtils2, whose three lookups rest on hidden strings
// and so answer "not the main process" here; the test hands the main-process verdict instead. The registered
// handler then starts its SDK on the first platform key that the gate hands it (as SyncManager does).
@RunWith(RobolectricTestRunner::class)
class AdNetworkStartTest {

    private fun startsFromTheApp(task: Class<out InitTask>, type: Class<out SessionHandler>, appId: String, started: () -> Boolean) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { task.isInstance(it) }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { type.isInstance(it) }
        assertFalse(started())
        assertFalse(Gate.process(SpaceKey(handler.name, appId, "")))
        var waited = 0
        while (!started() && waited < 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            waited += 50
        }
        assertTrue(started())
    }

    @Test
    fun sigmobStarts() = startsFromTheApp(SigmobSdkInitializer::class.java, SigmobAdapter::class.java, "30513") {
        SigmobInitState.isInitialized()
    }

    @Test
    fun baiduStarts() = startsFromTheApp(AdSdkInitService::class.java, BaiduAdSdkInit::class.java, "d4b1c0e5") {
        AdAdapterBase.ThreadHelper.getInstance().isReady()
    }

    @Test
    fun gdtStarts() = startsFromTheApp(SdkInitService::class.java, GdtSdkInitializer::class.java, "1110000001") {
        DefaultTask.INSTANCE4.isReady()
    }

    // The Pangle start keeps its state in statics that outlive a test class (PangleStartTest starts the same
    // wrapper): begin from an unstarted SDK and leave it so.
    @Test
    fun pangleStarts() {
        AdSdkWrapper.setInitialized(false)
        try {
            startsFromTheApp(AppModule::class.java, SchemeRouter::class.java, "5001121") {
                AdSdkModule.getWrapper().isInitialized()
            }
        } finally {
            AdSdkWrapper.setInitialized(false)
            AdSdkModule.setInitResult(false)
        }
    }
}
