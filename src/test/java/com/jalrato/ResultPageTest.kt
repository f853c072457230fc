package com.jalrato

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The result page, opened from the running app as the sorting screen opens it (its class, a count extra).
@RunWith(RobolectricTestRunner::class)
class ResultPageTest {

    private fun launcher(): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, launch).setup().get()
    }

    @Test
    fun theResultPageShowsItsMessageAndClosesFromItsCloseButton() {
        val from = launcher()
        val intent = Intent(from, ResultPageActivity::class.java)
            .putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 45), 3)
        assertTrue(from.packageManager.queryIntentActivities(intent, 0).isNotEmpty())
        val page = Robolectric.buildActivity(ResultPageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the count and size keys it reads are hidden strings other than the one written: no size, so the plain message
        assertEquals(page.getString(R.string.g3_), page.binding.messageText.text.toString())
        page.binding.closeImage.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theLoadingDialogClosesWhenLoadingEnds() {
        val from = launcher()
        val page = Robolectric.buildActivity(ResultPageActivity::class.java, Intent(from, ResultPageActivity::class.java))
            .setup().get()
        page.viewModel.loading.value = true
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        page.viewModel.loading.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
