package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.exception.ActivityTracker as ExceptionTracker
import app.activity.tracker.ActivityTracker as ModuleTracker
import app.databinding.util.ActivityTracker as TaskTracker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The trackers the start registers (launch delegate, activity-tracker module, startup task) follow the
// launcher Activity; the launch delegate's tracker finishes the tracked activities.
@RunWith(RobolectricTestRunner::class)
class ActivityTrackingTest {

    @Test
    fun theStartsTrackersFollowTheLauncherAndFinishIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the tracker lives for the whole JVM: activities that earlier tests left undestroyed are forgotten first
        ActivityTracker::class.java.getDeclaredField("activityNames").apply { isAccessible = true }
            .let { (it.get(ActivityTracker.instance) as MutableMap<*, *>).clear() }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        assertSame(activity, ExceptionTracker.getInstance().currentActivity())
        assertSame(activity, ModuleTracker.getInstance().currentActivity)
        assertSame(activity, TaskTracker.currentActivity)
        assertTrue(ActivityTracker.instance.hasActivityOfClass(type))
        assertFalse(ActivityTracker.instance.inBackground)

        // the app's own activities stay unless all are asked for
        ActivityTracker.instance.finishAllActivities()
        assertFalse(activity.isFinishing)
        ActivityTracker.instance.finishAllActivities(force = true)
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        assertSame(null, ExceptionTracker.getInstance().currentActivity())
        assertFalse(ActivityTracker.instance.hasActivityOfClass(type))
    }
}
