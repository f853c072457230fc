package app.lifecycle.group

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ads.MineTabFragment
import app.ui.util.createFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A page asked for by its route path goes through the request pipeline (UriRequest, its handlers, the
 * entry callback, the start task) and comes back to the caller's listener before start() returns. */
@RunWith(RobolectricTestRunner::class)
class PageRequestTest {

    @Test
    fun aPageRequestedByPathComesBackThroughTheRequestPipeline() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup()
        assertTrue(createFragment(app, "/mine/tab") is MineTabFragment)
        assertNull(createFragment(app, "/no/such/page"))
        main.destroy()
    }
}
