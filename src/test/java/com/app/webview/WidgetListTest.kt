package com.app.webview

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.reader.chapter.model.ChapterInfo
import com.huandg.charge.R
import com.soltano.widget.WidgetProvider
import com.x.q.NativeStringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The placed widget's list, bound through the manifest's list service as the launcher binds it. With nothing
 * stored each row shows the empty line; the feed entries the sync worker stores show as numbered rows, the first one
 * marked, and the rows past them stay blank.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetListTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    // the widget's store lives as long as the process: leave it empty for the tests after
    @After
    fun clear() = WidgetProvider.setEntries(emptyList())

    private fun row(factory: RemoteViewsService.RemoteViewsFactory, position: Int): View =
        factory.getViewAt(position)!!.apply(app, FrameLayout(app))

    @Test
    fun theListShowsTheStoredEntriesNumberedAndTheEmptyLineWithoutThem() {
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProvider::class.java, R.layout.ms4)
        val bind = Intent(app, ListWidgetService::class.java)
        assertNotNull(app.packageManager.resolveService(bind, 0))
        val factory = Robolectric.buildService(ListWidgetService::class.java, bind).create().get().onGetViewFactory(bind)

        WidgetProvider.setEntries(emptyList())
        factory.onCreate()
        val empty = row(factory, 0)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.v5j).visibility)
        assertEquals(NativeStringDecoder.decodeString(byteArrayOf(), 255), empty.findViewById<TextView>(R.id.k3v).text.toString())

        WidgetProvider.setEntries(listOf("Charge tips", "Night mode").map { ChapterInfo().apply { subtitle = it } })
        factory.onDataSetChanged()
        val first = row(factory, 0)
        val second = row(factory, 1)
        val title = first.findViewById<TextView>(R.id.i04).text.toString()
        assertTrue(title.startsWith("1") && title.endsWith("Charge tips"))
        assertTrue(second.findViewById<TextView>(R.id.i04).text.toString().let { it.startsWith("2") && it.endsWith("Night mode") })
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.t0x).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.t0x).visibility)
        assertEquals("", row(factory, 2).findViewById<TextView>(R.id.k3v).text.toString())
    }
}
