package ad.gdt.interstitial

import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.SpaceKey
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.ads.callback.AdRegistry
import app.ads.render.AdContextHolder
import app.ads.sdk.core.config.loader.AdEventCallback
import app.ads.sdk.core.config.loader.AdLifecycleListener
import app.ads.sdk.core.config.loader.AdLoader
import app.fetch.Gate
import app.host.HostFactory
import app.init.api.InitTask
import app.router.ServiceRegistry
import app.util.crypto.decodeText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Splash: the GDT handler picks the splash adapter for the ad type that the config names (one of the code's own
// hidden strings, taken as the code makes it); the splash is fetched once the SDK has started and is shown full
// screen in the content of the activity that hosts it, then dismissed.
@RunWith(RobolectricTestRunner::class)
class GdtSplashTest {

    @Test
    fun aSplashLoadsAfterTheStartAndShowsInItsActivity() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is SdkInitService }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is GdtSdkInitializer }
        // The SDK's started state is static and outlives a test class (AdNetworkStartTest starts it too).
        DefaultTask.INSTANCE4.setInitialized(false)
        try {
            val loader = handler.createLoader(RequestParams("s", handler.name, "9007", decodeText(byteArrayOf(), 108)))
            val heard = mutableListOf<String>()
            loader.loadAd(null, object : AdEventCallback {
                override fun onRequested() { heard += "requested" }
                override fun onError(errorCode: Int, message: String) { heard += "error" }
                override fun onReady(loader: AdLoader) { heard += "ready" }
            })
            Gate.process(SpaceKey(handler.name, "1110000001", ""))
            var waited = 0
            while (!loader.isReady() && waited < 3000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
                waited += 50
            }
            assertEquals(listOf("requested", "ready"), heard)

            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            assertTrue(loader.show(EventBuilder(activity, "splash"), null,
                AdContextHolder(HostFactory.ofActivity(activity)), object : AdLifecycleListener {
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
            assertEquals(1, content.childCount)
            assertEquals(listOf("requested", "ready", "impression", "shown", "closed"), heard)
        } finally {
            DefaultTask.INSTANCE4.setInitialized(false)
        }
    }
}
