package app.charge.chart

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.charge.databinding.SummaryBinding
import app.display.util.RecordManager
import app.drawable.items.RecordEntry
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The chart's record list page (nothing in the program opens it: its route is a hidden string) shows the total of
// the records the add page saves, and its summary button sums them by item, largest first. Its day rows stop at a
// hidden colour, so the test stays in the summary.
@RunWith(RobolectricTestRunner::class)
class ChartRecordListTest {

    @After
    fun clearRecords() {
        RecordManager.getRecords().clear()
        (RecordManager.getLiveData().value as? MutableList<RecordEntry>)?.clear()
    }

    private fun record(item: String, amount: String) =
        RecordEntry(item, BigDecimal(amount), System.currentTimeMillis(), "12-17", "10:00", "2026", "17")

    @Test
    fun summaryButtonSumsTheSavedRecordsByItem() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Robolectric.buildActivity(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .component!!.className) as Class<Activity>).setup()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = ChargeListFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.binding.emptyView.visibility)

        RecordManager.addRecord(record("bus", "3.0"))
        RecordManager.addRecord(record("tea", "2.5"))
        RecordManager.addRecord(record("tea", "1.5"))
        assertEquals(View.GONE, page.binding.emptyView.visibility)
        page.binding.editButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, page.binding.nestedList.visibility)
        assertEquals(View.VISIBLE, page.binding.summaryList.visibility)
        assertEquals("7.0", page.binding.countView.text.toString())
        val rows = (0 until 2).map {
            (page.binding.summaryList.findViewHolderForAdapterPosition(it) as BaseDataBindingHolder<SummaryBinding>)
                .dataBinding!!.nameText.text.toString()
        }
        assertEquals(listOf("tea", "bus"), rows)
        host.pause().stop().destroy()
        launcher.pause().stop().destroy()
    }
}
