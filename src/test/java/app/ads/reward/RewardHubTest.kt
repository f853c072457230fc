package app.ads.reward

import ad.lifecycle.AdFrequencyGate
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.ui.BatteryHomeFragment
import app.router.ServiceRegistry
import app.tab.model.TabDataList
import app.ui.cache.ItemRegistry
import app.ui.databinding2.ListItemBindingBase
import com.fenrora.RewardAdActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The reward hub, made from its route path as the router makes it: it registers the ten slots, lists them in
// its four rows, and a tapped slot of the grid row opens the reward page for that slot. Each tap passes the
// finish-screen gate, which posts one ad event on every third tracked action.
@RunWith(RobolectricTestRunner::class)
class RewardHubTest {

    private fun firstRecycler(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstRecycler(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun hubListsTheSlotsAndEachTappedSlotPassesTheGateAndOpensTheRewardPage() {
        val page = ServiceRegistry.route("/other/battery/home") as BatteryHomeFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals((0..9).toList(), ItemRegistry.itemsByType.keys.sorted())
        val list = (page.binding as ListItemBindingBase).recyclerView
        assertEquals(4, page.adapter.data.size)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 5000)

        val gridRow = list.getChildAt(page.adapter.data.indexOfFirst { it is TabDataList })
        val grid = firstRecycler(gridRow)!!
        val gateEvents = mutableListOf<Boolean>()
        AdFrequencyGate.liveEvents.observeForever { gateEvents += it }
        repeat(3) {
            grid.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val started = shadowOf(controller.get()).nextStartedActivity
            assertEquals(RewardAdActivity::class.java.name, started.component!!.className)
        }
        assertEquals(listOf(true), gateEvents)
    }
}
