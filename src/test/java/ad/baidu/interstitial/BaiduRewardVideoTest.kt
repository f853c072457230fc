package ad.baidu.interstitial

import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.SpaceKey
import ads.nativeview.AdAdapterBase
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ads.callback.AdRegistry
import app.ads.init.AdSdkInitService
import app.ads.init.BaiduAdSdkInit
import app.ads.render.AdContextHolder
import app.ads.sdk.core.config.loader.AdEventCallback
import app.ads.sdk.core.config.loader.AdLifecycleListener
import app.ads.sdk.core.config.loader.AdLoader
import app.fetch.Gate
import app.host.ViewGroupHost
import app.init.api.InitTask
import app.router.ServiceRegistry
import app.util.crypto.decodeText
import com.baidu.mobads.sdk.api.RewardVideoAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The Baidu handler that the registry's init task registers picks the rewarded-video adapter for the ad type
// that the config names (one of the code's own hidden strings, taken as the code makes it); the load waits for the
// SDK's start, and the shown video earns its reward before it closes.
@RunWith(RobolectricTestRunner::class)
class BaiduRewardVideoTest {

    @Test
    fun aRewardedVideoLoadsAfterTheStartAndRewardsBeforeItCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is AdSdkInitService }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is BaiduAdSdkInit }
        // The SDK's started state is static and outlives a test class (AdNetworkStartTest starts it too).
        AdAdapterBase.ThreadHelper.setReady(false)
        try {
            val loader = handler.createLoader(RequestParams("s", handler.name, "9004", decodeText(byteArrayOf(), 109)))
            val heard = mutableListOf<String>()
            loader.loadAd(null, object : AdEventCallback {
                override fun onRequested() { heard += "requested" }
                override fun onError(errorCode: Int, message: String) { heard += "error" }
                override fun onReady(loader: AdLoader) { heard += "ready" }
            })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("requested"), heard)

            Gate.process(SpaceKey(handler.name, "d4b1c0e5", ""))
            var waited = 0
            while (!loader.isReady() && waited < 3000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
                waited += 50
            }
            assertEquals(listOf("requested", "ready"), heard)

            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            assertTrue(loader.show(EventBuilder(activity, "reward"), null,
                AdContextHolder(ViewGroupHost(FrameLayout(activity))), object : AdLifecycleListener {
                    override fun onAdImpression() { heard += "impression" }
                    override fun onAdLoaded() {}
                    override fun onAdError(errorCode: Int, message: String) { heard += "show error" }
                    override fun onAdFinish() { heard += "rewarded" }
                    override fun onAdClick() {}
                    override fun onAdShow() { heard += "shown" }
                    override fun onAdSkip() {}
                    override fun onAdClose() { heard += "closed" }
                }))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("requested", "ready", "impression", "shown", "rewarded", "closed"), heard)
        } finally {
            AdAdapterBase.ThreadHelper.setReady(false)
        }
    }

    @Test
    fun aSkippedRewardedVideoClosesOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is AdSdkInitService }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is BaiduAdSdkInit }
        AdAdapterBase.ThreadHelper.setReady(true)
        try {
            val loader = handler.createLoader(RequestParams("s", handler.name, "9005", decodeText(byteArrayOf(), 109)))
            loader.loadAd(null, object : AdEventCallback {
                override fun onRequested() {}
                override fun onError(errorCode: Int, message: String) {}
                override fun onReady(loader: AdLoader) {}
            })
            shadowOf(Looper.getMainLooper()).idle()
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            var closes = 0
            assertTrue(loader.show(EventBuilder(activity, "reward"), null,
                AdContextHolder(ViewGroupHost(FrameLayout(activity))), object : AdLifecycleListener {
                    override fun onAdImpression() {}
                    override fun onAdLoaded() {}
                    override fun onAdError(errorCode: Int, message: String) {}
                    override fun onAdFinish() {}
                    override fun onAdClick() {}
                    override fun onAdShow() {}
                    override fun onAdSkip() {}
                    override fun onAdClose() { closes++ }
                }))
            // The SDK's listener, as the SDK calls it when the user skips the video; the video then closes.
            val sdkListener = RewardVideoAdapter::class.java.getDeclaredField("adListener").apply { isAccessible = true }.get(loader)
            (sdkListener as RewardVideoAd.RewardVideoAdListener).onAdSkip(0.5f)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, closes)
        } finally {
            AdAdapterBase.ThreadHelper.setReady(false)
        }
    }

    @Test
    fun aFullScreenVideoIsNotReadyUntilItsLoadAnswers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is AdSdkInitService }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is BaiduAdSdkInit }
        AdAdapterBase.ThreadHelper.setReady(false)
        try {
            Gate.process(SpaceKey(handler.name, "d4b1c0e5", ""))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(AdAdapterBase.ThreadHelper.isReady())

            val loader = handler.createLoader(RequestParams("s", handler.name, "9005", decodeText(byteArrayOf(), 255)))
            val heard = mutableListOf<String>()
            loader.loadAd(null, object : AdEventCallback {
                override fun onRequested() { heard += "requested" }
                override fun onError(errorCode: Int, message: String) { heard += "error" }
                override fun onReady(loader: AdLoader) { heard += "ready" }
            })
            assertEquals(listOf("requested"), heard)
            assertFalse(loader.isReady())

            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("requested", "ready"), heard)
            assertTrue(loader.isReady())
        } finally {
            AdAdapterBase.ThreadHelper.setReady(false)
        }
    }
}
