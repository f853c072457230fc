package ad

import ad.gdt.interstitial.DefaultTask
import ad.gdt.interstitial.GdtSdkInitializer
import ad.gdt.interstitial.SdkInitService
import ad.space.AdException
import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.SpaceKey
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ads.callback.AdRegistry
import app.ads.render.AdContextHolder
import app.ads.sdk.core.config.loader.AdEventCallback
import app.ads.sdk.core.config.loader.AdLifecycleListener
import app.ads.sdk.core.config.loader.AdLoader
import app.fetch.Gate
import app.host.ViewGroupHost
import app.init.api.InitTask
import app.router.ServiceRegistry
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Native: the GDT handler that the registry's init task registers picks the native adapter for the ad type
// that the config names (the type is one of the code's own hidden strings, so the test takes it as the code
// makes it), loads once the SDK has started, and shows the ad's view in the container.
@RunWith(RobolectricTestRunner::class)
class GdtNativeAdTest {

    private fun idle(until: () -> Boolean) {
        var waited = 0
        while (!until() && waited < 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            waited += 50
        }
    }

    @Test
    fun aNativeAdLoadsAfterTheStartAndShowsInItsContainer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is SdkInitService }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is GdtSdkInitializer }
        // The SDK's started state is static and outlives a test class (AdNetworkStartTest starts it too).
        DefaultTask.INSTANCE4.setInitialized(false)
        try {
            assertThrows(AdException::class.java) { handler.createLoader(RequestParams("s", handler.name, "9001", "?")) }
            val loader = handler.createLoader(
                RequestParams("s", handler.name, "9001", NativeStringDecoder.decodeString(byteArrayOf(), 180))
            )
            val heard = mutableListOf<String>()
            loader.loadAd(null, object : AdEventCallback {
                override fun onRequested() { heard += "requested" }
                override fun onError(errorCode: Int, message: String) { heard += "error" }
                override fun onReady(loader: AdLoader) { heard += "ready" }
            })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("requested"), heard)

            Gate.process(SpaceKey(handler.name, "1110000001", ""))
            idle { loader.isReady() }
            assertEquals(listOf("requested", "ready"), heard)

            val container = AdContextHolder(ViewGroupHost(FrameLayout(app)))
            val event = EventBuilder(app, "native")
            assertTrue(loader.show(event, null, container, object : AdLifecycleListener {
                override fun onAdImpression() { heard += "impression" }
                override fun onAdLoaded() {}
                override fun onAdError(errorCode: Int, message: String) { heard += "show error" }
                override fun onAdFinish() {}
                override fun onAdClick() {}
                override fun onAdShow() { heard += "shown" }
                override fun onAdSkip() {}
                override fun onAdClose() {}
            }))
            assertTrue(container.removeView(event.spec!!.view))
            assertEquals(listOf("requested", "ready", "impression", "shown"), heard)
        } finally {
            DefaultTask.INSTANCE4.setInitialized(false)
        }
    }
}
