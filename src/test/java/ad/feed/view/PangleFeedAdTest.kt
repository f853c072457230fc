package ad.feed.view

import ad.adapter.fullscreenvideo.PangleFeedAd
import ad.space.AdState
import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.SpaceKey
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.ads.callback.AdRegistry
import app.ads.render.AdContextHolder
import app.ads.sdk.core.config.loader.AdEventCallback
import app.ads.sdk.core.config.loader.AdLifecycleListener
import app.ads.sdk.core.config.loader.AdLoader
import app.fetch.Gate
import app.host.ViewGroupHost
import app.init.api.InitTask
import app.init.service.AppModule
import app.init.service.SchemeRouter
import app.router.ServiceRegistry
import com.bytedance.sdk.openadsdk.TTAdNative
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Feed: the Pangle handler picks the feed adapter for the ad type that the config names (one of the code's own
// hidden strings, taken as the code makes it); the feed ad loads once the SDK has started, and its image material
// is built into a view that shows in the container.
@RunWith(RobolectricTestRunner::class)
class PangleFeedAdTest {

    @Test
    fun aFeedAdLoadsAfterTheStartAndShowsItsImageInTheContainer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is AppModule }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is SchemeRouter }
        // The Pangle start keeps its state in statics that outlive a test class.
        AdSdkWrapper.setInitialized(false)
        AdSdkModule.setInitResult(false)
        try {
            val loader = handler.createLoader(
                RequestParams("s", handler.name, "9008", NativeStringDecoder.decodeString(byteArrayOf(), 134))
            )
            val heard = mutableListOf<String>()
            loader.loadAd(null, object : AdEventCallback {
                override fun onRequested() { heard += "requested" }
                override fun onError(errorCode: Int, message: String) { heard += "error" }
                override fun onReady(loader: AdLoader) { heard += "ready" }
            })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("requested"), heard)

            Gate.process(SpaceKey(handler.name, "5001121", ""))
            var waited = 0
            while (!loader.isReady() && waited < 3000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
                waited += 50
            }
            assertEquals(listOf("requested", "ready"), heard)

            val container = AdContextHolder(ViewGroupHost(FrameLayout(app)))
            val event = EventBuilder(app, "feed")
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
            assertTrue(event.spec!!.view is ImageView)
            assertTrue(container.removeView(event.spec!!.view))
            assertEquals(listOf("requested", "ready", "impression", "shown"), heard)
        } finally {
            AdSdkWrapper.setInitialized(false)
            AdSdkModule.setInitResult(false)
        }
    }

    @Test
    fun aFeedRequestThatTheSdkAnswersWithAnErrorIsReportedAsFailed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is AppModule }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is SchemeRouter }
        val loader = handler.createLoader(
            RequestParams("s", handler.name, "9008", NativeStringDecoder.decodeString(byteArrayOf(), 134))
        )
        val heard = mutableListOf<String>()
        loader.loadAd(null, object : AdEventCallback {
            override fun onRequested() { heard += "requested" }
            override fun onError(errorCode: Int, message: String) { heard += "error $errorCode $message" }
            override fun onReady(loader: AdLoader) { heard += "ready" }
        })
        // The SDK answers the request on the listener the adapter handed it.
        val listener = PangleFeedAd::class.java.getDeclaredField("feedAdListener")
            .apply { isAccessible = true }.get(loader) as TTAdNative.FeedAdListener
        listener.onError(40000, "no fill")
        assertEquals(listOf("requested", "error 40000 no fill"), heard)
        assertEquals(AdState.LOAD_FAILED, loader.state)
    }
}
