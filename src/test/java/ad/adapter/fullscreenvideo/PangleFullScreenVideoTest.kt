package ad.adapter.fullscreenvideo

import ad.feed.view.AdSdkModule
import ad.feed.view.AdSdkWrapper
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
import app.init.service.AppModule
import app.init.service.SchemeRouter
import app.router.ServiceRegistry
import app.text.codec.bytes.decode.decodeText
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The Pangle handler that the registry's init task registers picks the full-screen video adapter for the ad
// type that the config names (one of the code's own hidden strings, taken as the code makes it); the load waits
// for the SDK's start, and the video shows over the container's activity and closes.
@RunWith(RobolectricTestRunner::class)
class PangleFullScreenVideoTest {

    private val heard = mutableListOf<String>()

    private val lifecycle = object : AdLifecycleListener {
        override fun onAdImpression() { heard += "impression" }
        override fun onAdLoaded() {}
        override fun onAdError(errorCode: Int, message: String) { heard += "show error" }
        override fun onAdFinish() {}
        override fun onAdClick() {}
        override fun onAdShow() { heard += "shown" }
        override fun onAdSkip() {}
        override fun onAdClose() { heard += "closed" }
    }

    @Test
    fun aFullScreenVideoLoadsAfterTheStartShowsAndCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is AppModule }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is SchemeRouter }
        // The Pangle start keeps its state in statics that outlive a test class.
        AdSdkWrapper.setInitialized(false)
        AdSdkModule.setInitResult(false)
        try {
            val loader = handler.createLoader(RequestParams("s", handler.name, "9003", byteArrayOf().decodeText(174)))
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val container = AdContextHolder(ViewGroupHost(FrameLayout(activity)))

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

            assertTrue(loader.show(EventBuilder(activity, "fullscreen"), null, container, lifecycle))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("requested", "ready", "impression", "shown", "closed"), heard)
        } finally {
            AdSdkWrapper.setInitialized(false)
            AdSdkModule.setInitResult(false)
        }
    }

    // The rewarded video, which the handler picks for its own ad type, closes once when the user skips it.
    @Test
    fun aSkippedRewardedVideoClosesOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is AppModule }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is SchemeRouter }
        AdSdkWrapper.setInitialized(false)
        AdSdkModule.setInitResult(false)
        try {
            val loader = handler.createLoader(RequestParams("s", handler.name, "9006", NativeStringDecoder.decodeString(byteArrayOf(), 69)))
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            loader.loadAd(null, object : AdEventCallback {
                override fun onRequested() {}
                override fun onError(errorCode: Int, message: String) {}
                override fun onReady(loader: AdLoader) {}
            })
            Gate.process(SpaceKey(handler.name, "5001121", ""))
            var waited = 0
            while (!loader.isReady() && waited < 3000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
                waited += 50
            }
            assertTrue(loader.show(EventBuilder(activity, "reward"), null, AdContextHolder(ViewGroupHost(FrameLayout(activity))), lifecycle))
            // The SDK's listener, as the SDK calls it when the user skips the video; the video then closes.
            val sdkListener = RewardVideoAdapter::class.java.getDeclaredField("interactionListener").apply { isAccessible = true }.get(loader)
            (sdkListener as TTRewardVideoAd.RewardAdInteractionListener).onSkippedVideo()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, heard.count { it == "closed" })
        } finally {
            AdSdkWrapper.setInitialized(false)
            AdSdkModule.setInitResult(false)
        }
    }
}
