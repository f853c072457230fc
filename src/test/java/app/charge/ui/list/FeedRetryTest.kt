package app.charge.ui.list

import android.app.Application
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.huandg.charge.R
import com.soltano.widget.WidgetProvider
import com.zenvavex.FragmentHostActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The feed list, opened from the widget's open button: with no content session (its settings come from a hidden
// address) its first load fails, so it stops refreshing and offers retry; retry asks again and ends the same way.
@RunWith(RobolectricTestRunner::class)
class FeedRetryTest {

    // The load runs on the IO pool; waits (at most 5 s) until [done].
    private fun settle(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aFailedLoadOffersRetryAndRetryLoadsAgain() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.ms4)
        widgets.getViewFor(id).findViewById<ImageView>(R.id.x84).performClick()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val feed = host.supportFragmentManager.fragments.filterIsInstance<FeedListFragment>().single()
        val loads = ArrayList<Boolean>()
        feed.viewModel.resultsLiveData.observeForever { loads += it.isOk }
        settle { loads.size == 1 && !feed.binding.swipeRefresh.isRefreshing }

        val retry = feed.binding.errorLayout.retryView
        assertEquals(listOf(false), loads)
        assertFalse(feed.binding.swipeRefresh.isRefreshing)
        assertEquals(View.VISIBLE, retry.visibility)

        retry.performClick()
        settle { loads.size == 2 && !feed.binding.swipeRefresh.isRefreshing }
        assertEquals(listOf(false, false), loads)
        assertFalse(feed.binding.swipeRefresh.isRefreshing)
        assertEquals(View.VISIBLE, retry.visibility)
    }
}
