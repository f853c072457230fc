package com.fentelio

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The guide dialog opens from its manifest entry with its source, shows its text and closes on its close icon. */
@RunWith(RobolectricTestRunner::class)
class GuideDialogTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun guideShowsItsTextAndClosesOnTheIcon() {
        val intent = Intent(app, GuideActivity::class.java)
            .putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 85), "widget")
        val guide = Robolectric.buildActivity(GuideActivity::class.java, intent).setup().get()

        assertEquals(app.getString(R.string.fby), guide.findViewById<TextView>(R.id.thu).text.toString())
        assertFalse(guide.isFinishing)
        guide.findViewById<android.view.View>(R.id.eyu).performClick()
        assertTrue(guide.isFinishing)
    }
}
