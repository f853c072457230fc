package app.run.hotdata

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.viewmodel.AppContextHolder
import app.databinding.util.getCurrentWeekDates
import app.router.ServiceRegistry
import app.ui.charge.binding.HotDataPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The charge history page, made from its route path: its histogram shows this week's seven days. The records
// it reads live in the food database (tab_eat), whose schema and queries are hidden strings: none can be stored or
// read, so the bars stay empty.
@RunWith(RobolectricTestRunner::class)
class HotDataPageTest {

    @Test
    fun histogramShowsTheSevenDaysOfThisWeek() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())

        val page = ServiceRegistry.route("/run/cp/hot_data_01") as HotDataFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val histogram = page.getBinding<HotDataPage>().histogramView
        assertEquals(7, histogram.binding.recyclerView.adapter!!.itemCount)
        assertEquals(getCurrentWeekDates().map { it.time / 1000 }, histogram.histogramData.map { it.timestamp / 1000 })
    }
}
