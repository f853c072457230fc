package app.lifecycle.group

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.ads.MineTabFragment
import app.core.request.model.RequestState
import app.ui.util.createFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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

    // A target whose result waits on the request's delay: with no delay (the default) the result comes at once.
    @Test
    fun aDelayedRequestWithNoDelayIsDoneAtOnce() {
        val request = UriRequest(Uri.parse("app://page/no/such/page"))
        val builder = Builder("/no/such/page", null)
        var done: Builder? = null
        val listener = LifecycleListener { done = it }
        builder.manager = GroupManager(request, builder, listener)
        StartTask(RequestState("/no/such/page").apply { delayEnabled = true }, request, ItemAdapter(null), builder, listener).run()
        assertSame(builder, done)
    }
}
