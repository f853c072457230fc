package ads.interstitial.sigmob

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
import app.router.ServiceRegistry
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The Sigmob handler that the registry's init task registers picks the interstitial adapter for the ad type
// that the config names (one of the code's own hidden strings, taken as the code makes it); the load waits for the
// SDK's start (after the OAID answer), and the ad shows over the container's activity and closes. A load that
// waits longer than the start gate's three seconds is dropped: a later start does not bring it.
@RunWith(RobolectricTestRunner::class)
class SigmobInterstitialTest {

    @Test
    fun anInterstitialLoadsAfterTheStartShowsAndCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is SigmobSdkInitializer }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is SigmobAdapter }
        // The SDK's started state is static and outlives a test class (AdNetworkStartTest starts it too).
        SigmobInitState.setInitialized(false)
        try {
            val loader = handler.createLoader(RequestParams("s", handler.name, "9005", NativeStringDecoder.decodeString(byteArrayOf(), 19)))
            val heard = mutableListOf<String>()
            loader.loadAd(null, object : AdEventCallback {
                override fun onRequested() { heard += "requested" }
                override fun onError(errorCode: Int, message: String) { heard += "error" }
                override fun onReady(loader: AdLoader) { heard += "ready" }
            })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("requested"), heard)

            Gate.process(SpaceKey(handler.name, "30513", ""))
            var waited = 0
            while (!loader.isReady() && waited < 3000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
                waited += 50
            }
            assertEquals(listOf("requested", "ready"), heard)

            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            assertTrue(loader.show(EventBuilder(activity, "interstitial"), null,
                AdContextHolder(ViewGroupHost(FrameLayout(activity))), object : AdLifecycleListener {
                    override fun onAdImpression() { heard += "impression" }
                    override fun onAdLoaded() {}
                    override fun onAdError(errorCode: Int, message: String) { heard += "show error" }
                    override fun onAdFinish() {}
                    override fun onAdClick() {}
                    override fun onAdShow() { heard += "shown" }
                    override fun onAdSkip() {}
                    override fun onAdClose() { heard += "closed" }
                }))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("requested", "ready", "impression", "shown", "closed"), heard)
        } finally {
            SigmobInitState.setInitialized(false)
        }
    }

    @Test
    fun aLoadWaitingLongerThanTheGateAllowsIsDropped() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is SigmobSdkInitializer }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is SigmobAdapter }
        SigmobInitState.setInitialized(false)
        try {
            val loader = handler.createLoader(RequestParams("s", handler.name, "9006", NativeStringDecoder.decodeString(byteArrayOf(), 19)))
            val heard = mutableListOf<String>()
            loader.loadAd(null, object : AdEventCallback {
                override fun onRequested() { heard += "requested" }
                override fun onError(errorCode: Int, message: String) { heard += "error" }
                override fun onReady(loader: AdLoader) { heard += "ready" }
            })
            pass(4000)
            Gate.process(SpaceKey(handler.name, "30513", ""))
            pass(1000)
            assertTrue(SigmobInitState.isInitialized())
            assertEquals(listOf("requested"), heard)
            assertFalse(loader.isReady())
        } finally {
            SigmobInitState.setInitialized(false)
        }
    }

    // The gate's timer is scheduled on the looper clock but measures the wall clock: both pass here.
    private fun pass(millis: Long) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            left -= 50
        }
    }
}
