package app.charge.ui.guide

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ad2.ItemRegistry
import app.util3.DocumentTreeAccess
import app.charge.ui.screen.viewmodel.action.ChargeActionListener
import com.app.ChargeActivity
import com.huandg.charge.R
import com.ra.ui.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scan page (id 24), opened through the page registry from the launcher once the storage access page grants, shows
 *  its guide step screen in the charge screen, whose step list runs the page's three steps to done. */
@RunWith(RobolectricTestRunner::class)
class GuidePageTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearPendingAccess() {
        DocumentTreeAccess.pendingCallback = null
    }

    @Test
    fun scanPageRunsItsStepsInTheGuideScreen() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = launcher.get()

        assertTrue(ItemRegistry.instance.openPage(activity, 24))
        DocumentTreeAccess.handleActivityResult(activity, null, true)
        val started = shadowOf(activity).nextStartedActivity
        val screen = Robolectric.buildActivity(ChargeActivity::class.java, started).setup()
        val charge = screen.get()
        shadowOf(Looper.getMainLooper()).idle()

        val guide = charge.supportFragmentManager.fragments.filterIsInstance<GuideFragment>().single()
        val steps = guide.childFragmentManager.fragments.filterIsInstance<ChargeActionListener>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        val list = steps.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(3, list.adapter!!.itemCount)
        for (i in 0 until 3) {
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.state_three_view).visibility)
        }
        screen.pause().stop().destroy()
        launcher.pause().stop().destroy()
    }
}
