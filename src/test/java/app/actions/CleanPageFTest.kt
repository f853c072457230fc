package app.actions

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ad2.ItemRegistry
import app.cache.model.ChargeStage
import app.animation.viewmodel.AnimationViewModel
import app.charge.ui.result.ChargeFragment2
import app.charge.ui.result.ChargeViewModel
import app.util3.DocumentTreeAccess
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

/** F4: the clean page (id 10), opened through the page registry from the launcher once the storage access page
 *  grants, shows its clean step in the charge screen: the scan's six steps, then, the sources finding nothing here,
 *  the page's empty result. */
@RunWith(RobolectricTestRunner::class)
class CleanPageFTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearPendingAccess() {
        DocumentTreeAccess.pendingCallback = null
    }

    @Test
    fun cleanPageScansAndEndsOnItsResult() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = launcher.get()

        assertTrue(ItemRegistry.instance.openPage(activity, 10))
        DocumentTreeAccess.handleActivityResult(activity, null, true)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChargeActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(ChargeActivity::class.java, started).setup()
        val charge = screen.get()
        shadowOf(Looper.getMainLooper()).idle()

        val step = charge.supportFragmentManager.fragments.filterIsInstance<ChargeFragment2>().single()
        val list = step.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertEquals(6, list.adapter!!.itemCount)

        // the scan's sources run on the IO threads; the page then moves on through its ad stage and its steps
        val scan = ViewModelProvider(charge)[ChargeViewModel::class.java]
        repeat(100) {
            if (scan.progress().value != 100) Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(100, scan.progress().value)
        assertEquals(ChargeStage.FINISHED, ViewModelProvider(charge)[AnimationViewModel::class.java].stage())
        val page = ViewModelProvider(charge)[AnimationViewModel::class.java].getFrameInfo()
        assertEquals(app.getString(R.string.hdj), page.detailText)
        assertEquals(app.getString(R.string.v7b), page.statusText)
        screen.pause().stop().destroy()
        launcher.pause().stop().destroy()
    }
}
