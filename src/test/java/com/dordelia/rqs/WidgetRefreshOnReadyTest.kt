package com.dordelia.rqs

import android.app.Application
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.activity.tracker.SessionManager
import com.huandg.charge.R
import com.soltano.widget.WidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The start's content-page module (a registered AppInitCallback) waits for the session to be ready, then
// refreshes the placed home-screen widgets. The session is marked ready by a start step that is still out
// (its texts are hidden), so the test marks it as that step does.
@RunWith(RobolectricTestRunner::class)
class WidgetRefreshOnReadyTest {

    @Test
    fun aReadySessionRefreshesThePlacedWidgets() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val session = SessionManager.getInstance()
        session.readyState.value = false // an earlier test in this JVM may have marked it
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.ms4)
        val title = widgets.getViewFor(id).findViewById<TextView>(R.id.b_)
        val shown = title.text.toString()
        title.text = "stale"

        session.start()
        shadowOf(Looper.getMainLooper()).idle()
        session.readyState.value = false // later tests' starts see the session as the app leaves it

        val after = widgets.getViewFor(id).findViewById<TextView>(R.id.b_).text.toString()
        assertNotEquals("stale", after)
        assertEquals(shown, after)
    }
}
