package app.ads.render

import ad.space.EventBuilder
import ad.space.RequestParams
import ad.space.SpaceKey
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ads.callback.AdRegistry
import app.ads.init.AdSdkInitService
import app.ads.init.BaiduAdSdkInit
import app.ads.nativead.view.NativeAdView
import app.ads.sdk.core.config.loader.AdEventCallback
import app.ads.sdk.core.config.loader.AdLifecycleListener
import app.ads.sdk.core.config.loader.AdLoader
import app.fetch.Gate
import app.host.ViewGroupHost
import app.init.api.InitTask
import app.router.ServiceRegistry
import ads.nativeview.AdAdapterBase
import app.util.crypto.decodeText
import com.huandg.charge.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A loaded native ad shown with the renderer that the facade puts on the show event is drawn in its layout. */
@RunWith(RobolectricTestRunner::class)
class NativeAdRenderTest {

    @Test
    fun theRendererLaysTheAdOutInTheContainerAndItsViewsReportClicks() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is AdSdkInitService }.initWithContext(app, app, true)
        val handler = AdRegistry.getInstance().all().first { it is BaiduAdSdkInit }
        AdAdapterBase.ThreadHelper.setReady(false)
        try {
            val loader = handler.createLoader(RequestParams("s", handler.name, "9011", decodeText(byteArrayOf(), 105)))
            loader.loadAd(null, object : AdEventCallback {
                override fun onRequested() {}
                override fun onError(errorCode: Int, message: String) {}
                override fun onReady(loader: AdLoader) {}
            })
            Gate.process(SpaceKey(handler.name, "d4b1c0e5", ""))
            var waited = 0
            while (!loader.isReady() && waited < 3000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
                waited += 50
            }

            val heard = mutableListOf<String>()
            val group = FrameLayout(activity).also { activity.setContentView(it) }
            // As FontRequestProvider builds the event for a placement whose caller hands a renderer.
            val event = EventBuilder(activity, "native").also {
                it.primaryHolder = NativeAdViewBinder(NativeAdView { heard += "back" })
            }
            assertTrue(loader.show(event, null, AdContextHolder(ViewGroupHost(group)), object : AdLifecycleListener {
                override fun onAdImpression() {}
                override fun onAdLoaded() {}
                override fun onAdError(errorCode: Int, message: String) { heard += "error" }
                override fun onAdFinish() {}
                override fun onAdClick() { heard += "click" }
                override fun onAdShow() { heard += "shown" }
                override fun onAdSkip() {}
                override fun onAdClose() {}
            }))

            val spec = event.spec!!
            assertEquals(1, group.childCount)
            val root = group.getChildAt(0)
            assertEquals(spec.name, root.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(spec.caption, root.findViewById<TextView>(R.id.actionButton).text.toString())
            assertSame(root.findViewById(R.id.mediaContainer), spec.view.parent)

            root.findViewById<TextView>(R.id.title).performClick()
            root.findViewById<android.view.View>(R.id.clickArea).performClick()
            assertEquals(listOf("shown", "click", "back"), heard)
        } finally {
            AdAdapterBase.ThreadHelper.setReady(false)
        }
    }
}
