package ad.sdk.core.platform.kuaishou

import ad.nativevideo.SdkConfigHolder
import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.SpaceKey
import android.app.Activity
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
import app.init.impl.DrouterModuleInit
import app.init.impl.RouterService
import app.router.ServiceRegistry
import app.util.crypto.decodeText
import com.kwad.sdk.api.KsLoadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Native: the Kuaishou handler picks the native adapter (imported elsewhere as ad.splash.KsNativeAdAdapter) for
// the ad type that the config names (one of the code's own hidden strings, taken as the code makes it); the ad loads
// once the SDK has started, and its rendered view shows in the container of the activity that asks for it.
@RunWith(RobolectricTestRunner::class)
class KuaishouNativeAdTest {

    @Test
    fun aNativeAdLoadsAfterTheStartAndShowsInItsActivitysContainer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is DrouterModuleInit }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is RouterService }
        // The SDK's started state is static and outlives a test class (KuaishouStartGateTest starts it too).
        SdkConfigHolder.getInstance().setReady(false)
        try {
            val loader = handler.createLoader(RequestParams("s", handler.name, "9009", decodeText(byteArrayOf(), 113)))
            val heard = mutableListOf<String>()
            loader.loadAd(null, object : AdEventCallback {
                override fun onRequested() { heard += "requested" }
                override fun onError(errorCode: Int, message: String) { heard += "error" }
                override fun onReady(loader: AdLoader) { heard += "ready" }
            })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("requested"), heard)

            Gate.process(SpaceKey(handler.name, "90009", ""))
            var waited = 0
            while (!loader.isReady() && waited < 3000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
                waited += 50
            }
            assertEquals(listOf("requested", "ready"), heard)

            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val container = AdContextHolder(ViewGroupHost(FrameLayout(activity)))
            val event = EventBuilder(activity, "native")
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
            SdkConfigHolder.getInstance().setReady(false)
        }
    }

    @Test
    fun aFailedLoadIsReportedToTheCaller() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is DrouterModuleInit }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is RouterService }
        val loader = handler.createLoader(RequestParams("s", handler.name, "9010", decodeText(byteArrayOf(), 113)))
        val heard = mutableListOf<String>()
        loader.loadAd(null, object : AdEventCallback {
            override fun onRequested() { heard += "requested" }
            override fun onError(errorCode: Int, message: String) { heard += "error $errorCode $message" }
            override fun onReady(loader: AdLoader) { heard += "ready" }
        })
        // The SDK's load listener, as the SDK calls it when no ad is had.
        val sdkListener = EventHandler::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(loader)
        (sdkListener as KsLoadManager.NativeAdListener).onError(40003, "no ad")
        assertEquals(listOf("requested", "error 40003 no ad"), heard)
    }
}
