package app.binding4

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.binding.detail.DetailBinding
import app.router.ServiceRegistry
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The sleep tab, made from its route path as the router makes it: its page is the frame its
// sleep card goes in. The card is named by a hidden id, which no registered card answers here.
@RunWith(RobolectricTestRunner::class)
class SleepTabTest {

    @Test
    fun sleepTabShowsTheFrameItsCardGoesIn() {
        val tab = ServiceRegistry.route("/common/velmeVel/tab") as VelmeVelTabFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = tab.getBinding<DetailBinding>()
        assertSame(tab.requireView(), binding.rootLayout)
        assertTrue(tab.isResumed && activity.findViewById<android.view.View>(binding.rootLayout.id) === binding.rootLayout)
    }
}
