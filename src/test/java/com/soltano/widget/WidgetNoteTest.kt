package com.soltano.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.huandg.charge.R
import com.soltano.editor.InputActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A widget placed on the home screen opens the input page from its title; a saved note shows on the widget. */
@RunWith(RobolectricTestRunner::class)
class WidgetNoteTest {

    @Test
    fun noteSavedFromTheInputPageShowsOnThePlacedWidget() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.ms4)

        widgets.getViewFor(id).findViewById<TextView>(R.id.b_).performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(InputActivity::class.java.name, open.component!!.className)

        val input = Robolectric.buildActivity(InputActivity::class.java, open).setup().get()
        input.binding.inputField.setText("buy milk")
        input.binding.saveButton.performClick()

        assertEquals("buy milk", widgets.getViewFor(id).findViewById<TextView>(R.id.b_).text.toString())
    }
}
