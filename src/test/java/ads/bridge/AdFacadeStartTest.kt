package ads.bridge

import ad.lifecycle.AdBanner
import ads.display.AdListener
import ads.display.AdManager
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.ad.AdFacade
import app.ads.render.AdSourceWrapper
import app.host.ViewGroupHost
import ads.config.core.SessionFactoryImpl
import app.ads.model.list.TaskState
import app.report.TileHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad facade from the app's start: a banner request and a placement opened in a view group. */
@RunWith(RobolectricTestRunner::class)
class AdFacadeStartTest {

    @Test
    fun bannerGoesThroughTheAdServiceAndAPlacementOpensInAViewGroup() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get() as FragmentActivity
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val heard = mutableListOf<String>()

        AdBanner.loadBanner(container, 1, object : AdListener {
            override fun onAdShown() { heard += "shown" }
            override fun onAdStarted() { heard += "started" }
            override fun onAdClicked() { heard += "clicked" }
            override fun onAdClosed() { heard += "closed" }
            override fun onAdFailed(code: Int, message: String) { heard += "failed $code" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The display facade finds its engine in the router table; the start makes FontRequestProvider the
        // ad manager, which hands the request to the ad context, whose first-commit session is empty.
        assertTrue(AdManager.controller is AdService)
        assertEquals("app.binding3.FontRequestProvider", AdFacade.getInstance().peekValue()!!.javaClass.name)
        assertEquals(emptyList<String>(), heard)

        val results = mutableListOf<TileHolder<TaskState>>()
        val handle = AdFacade.getInstance().openInGroup("home_banner", container, activity) { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((handle as AdSourceWrapper).source is SessionFactoryImpl.EmptySession)
        assertFalse(handle.attach(ViewGroupHost(container)))
        assertEquals(emptyList<TileHolder<TaskState>>(), results)
    }
}
