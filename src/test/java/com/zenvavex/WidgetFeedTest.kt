package com.zenvavex

import android.app.Application
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.charge.ui.list.FeedListFragment
import com.huandg.charge.R
import com.soltano.widget.WidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With no note on the widget, its open button starts the fragment host, which shows the feed list. */
@RunWith(RobolectricTestRunner::class)
class WidgetFeedTest {

    @Test
    fun widgetOpenButtonWithNoNoteShowsTheFeedList() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.ms4)

        widgets.getViewFor(id).findViewById<ImageView>(R.id.x84).performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, open.component!!.className)

        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val feed = host.supportFragmentManager.fragments.filterIsInstance<FeedListFragment>().single()
        assertTrue(feed.isResumed && feed.view != null)
    }
}
