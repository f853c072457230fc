package app.ads.core

import ad.gdt.interstitial.DefaultTask
import ad.gdt.interstitial.GdtInterstitialAdapter
import ad.gdt.interstitial.GdtSdkInitializer
import ad.gdt.interstitial.RewardVideoAdapter
import ad.gdt.interstitial.SdkInitService
import ad.space.AdState
import ad.space.EventBuilder
import ad.space.RequestParams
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
import app.host.ViewGroupHost
import app.init.api.InitTask
import app.router.ServiceRegistry
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The loading engine's error paths, on a loader that a registered network handler makes. */
@RunWith(RobolectricTestRunner::class)
class AdLoadErrorsTest {

    private fun loaderFor(code: String, type: String = NativeStringDecoder.decodeString(byteArrayOf(), 180)): AdLoader {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is SdkInitService }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is GdtSdkInitializer }
        return handler.createLoader(RequestParams("s", handler.name, code, type))
    }

    private fun callback(heard: MutableList<String>) = object : AdEventCallback {
        override fun onRequested() { heard += "requested" }
        override fun onError(errorCode: Int, message: String) { heard += "error $errorCode" }
        override fun onReady(loader: AdLoader) { heard += "ready" }
    }

    private fun showErrors(heard: MutableList<String>) = object : AdLifecycleListener {
        override fun onAdImpression() {}
        override fun onAdLoaded() {}
        override fun onAdError(errorCode: Int, message: String) { heard += "show error $errorCode" }
        override fun onAdFinish() {}
        override fun onAdClick() {}
        override fun onAdShow() {}
        override fun onAdSkip() {}
        override fun onAdClose() {}
    }

    @Test
    fun aLoadWithoutAnAdCodeFailsAtOnceAndAShowBeforeTheAdIsReadyFailsAndDrawsNothing() {
        // The SDK's started state is static; kept off so the second loader stays unready.
        DefaultTask.INSTANCE4.setInitialized(false)
        val heard = mutableListOf<String>()

        val noCode = loaderFor("")
        assertFalse(noCode.loadAd(null, callback(heard)))
        assertEquals(listOf("requested", "error -1"), heard)
        assertEquals(AdState.LOAD_FAILED, noCode.state)

        heard.clear()
        val pending = loaderFor("9001")
        pending.loadAd(null, callback(heard))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("requested"), heard)

        val app = ApplicationProvider.getApplicationContext<Application>()
        val group = FrameLayout(app)
        val shown = pending.show(EventBuilder(app, "native"), null, AdContextHolder(ViewGroupHost(group)), object : AdLifecycleListener {
            override fun onAdImpression() { heard += "impression" }
            override fun onAdLoaded() {}
            override fun onAdError(errorCode: Int, message: String) { heard += "show error $errorCode" }
            override fun onAdFinish() {}
            override fun onAdClick() {}
            override fun onAdShow() { heard += "shown" }
            override fun onAdSkip() {}
            override fun onAdClose() {}
        })
        assertFalse(shown)
        assertEquals(listOf("requested", "impression", "show error -1"), heard)
        assertEquals(AdState.FAILED, pending.state)
        assertEquals(0, group.childCount)
    }

    @Test
    fun anErrorFromTheSdkWhileALoadedRewardVideoPlaysIsAShowError() {
        DefaultTask.INSTANCE4.setInitialized(true)
        try {
            val heard = mutableListOf<String>()
            val loader = loaderFor("9005", NativeStringDecoder.decodeString(byteArrayOf(), 3))
            loader.loadAd(null, callback(heard))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("requested", "ready"), heard)

            val app = ApplicationProvider.getApplicationContext<Application>()
            loader.show(EventBuilder(app, "reward"), null, AdContextHolder(ViewGroupHost(FrameLayout(app))), showErrors(heard))
            // The SDK's listener, as the SDK calls it when the video fails to play.
            val sdkListener = RewardVideoAdapter::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(loader)
            (sdkListener as RewardVideoADListener).onError(AdError(5012, "play"))
            assertEquals(listOf("requested", "ready", "show error 5012"), heard)
            assertEquals(AdState.FAILED, loader.state)
        } finally {
            DefaultTask.INSTANCE4.setInitialized(false)
        }
    }

    @Test
    fun anErrorFromTheSdkWhileALoadedInterstitialShowsIsAShowError() {
        DefaultTask.INSTANCE4.setInitialized(true)
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val heard = mutableListOf<String>()
            val loader = loaderFor("9006", NativeStringDecoder.decodeString(byteArrayOf(), 135))
            loader.loadAd(null, callback(heard))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("requested", "ready"), heard)

            loader.show(EventBuilder(activity, "interstitial"), null, AdContextHolder(ViewGroupHost(FrameLayout(activity))), showErrors(heard))
            // The SDK's listener, as the SDK calls it when the interstitial fails to show.
            val sdkListener = GdtInterstitialAdapter::class.java.getDeclaredField("adListener").apply { isAccessible = true }.get(loader)
            (sdkListener as UnifiedInterstitialADListener).onNoAD(AdError(5013, "show"))
            assertEquals(listOf("requested", "ready", "show error 5013"), heard)
        } finally {
            DefaultTask.INSTANCE4.setInitialized(false)
        }
    }

    @Test
    fun anSdkAnswerWithNoAdsIsALoadError() {
        DefaultTask.INSTANCE4.setInitialized(true)
        try {
            val heard = mutableListOf<String>()
            // The SDK's listeners, as the SDK calls them when it answers a load with an empty list.
            val express = loaderFor("9007", NativeStringDecoder.decodeString(byteArrayOf(), 222))
            express.loadAd(null, callback(heard))
            val expressListener = express.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(express)
            (expressListener as NativeExpressAD.NativeExpressADListener).onADLoaded(mutableListOf())
            val native = loaderFor("9008")
            native.loadAd(null, callback(heard))
            val nativeListener = native.javaClass.getDeclaredField("unifiedListener").apply { isAccessible = true }.get(native)
            (nativeListener as NativeADUnifiedListener).onADLoaded(emptyList())
            assertEquals(listOf("requested", "error -1", "requested", "error -1"), heard)
        } finally {
            DefaultTask.INSTANCE4.setInitialized(false)
        }
    }
}
