package app.actions

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The clean page (id 10), opened through the page registry from the launcher once the storage access page
 *  grants, shows its clean step in the charge screen: the scan's six steps, the user app its app scan finds, and on
 *  next cleans that entry. The app scan's entries carry no size and the media scan finds nothing here (no media
 *  store), so the freed total is 0 and the page ends on its empty result. */
@RunWith(RobolectricTestRunner::class)
class CleanPageTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearPendingAccess() {
        DocumentTreeAccess.pendingCallback = null
    }

    @Test
    fun cleanPageScansCleansAndEndsOnItsResult() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = launcher.get()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.notes" }
        })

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
        assertEquals(listOf("org.example.notes"), scan.selectedEntries().map { it.subtitle })

        val next = step.requireView().findViewById<View>(R.id.next)
        assertTrue(next.isEnabled)
        next.performClick()
        repeat(50) {
            if (scan.getTotal().value == null) Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0L, scan.getTotal().value)
        assertFalse(next.isEnabled)
        val page = ViewModelProvider(charge)[AnimationViewModel::class.java].getFrameInfo()
        assertEquals(app.getString(R.string.hdj), page.detailText)
        assertEquals(app.getString(R.string.v7b), page.statusText)
        screen.pause().stop().destroy()
        launcher.pause().stop().destroy()
    }
}
