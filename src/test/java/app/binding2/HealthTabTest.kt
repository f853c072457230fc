package app.binding2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.binding.view.FourFrameBinding
import app.router.ServiceRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The health tab, made from its route path as the router makes it: its page holds the four frames its
// cards go in. The cards are named by hidden ids, which no registered card answers here.
@RunWith(RobolectricTestRunner::class)
class HealthTabTest {

    @Test
    fun healthTabShowsItsFourCardFrames() {
        val tab = ServiceRegistry.route("/run/healthy/tab") as HealthTabFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = tab.getBinding<FourFrameBinding>()
        assertSame(tab.requireView(), binding.root)
        listOf(binding.topFrame, binding.leftFrame, binding.rightFrame, binding.bottomFrame).forEach {
            assertSame(it, tab.requireView().findViewById(it.id))
        }
        assertEquals(0, tab.childFragmentManager.fragments.size)
    }
}
