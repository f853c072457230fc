package app.privacy.policy

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.ads.MineTabFragment
import app.battery.view.BatteryPage
import app.ui.binding.item.ListLayoutBinding
import com.pelvalix.activity.WindowBaseActivity
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// The privacy consent dialog, opened from the mine tab's policy line as a user opens it.
@RunWith(RobolectricTestRunner::class)
class PrivacyConsentTest {

    private val started = ArrayList<ActivityController<*>>()

    // the activities started here end, so that no tracker holds them for the tests after
    @After
    fun finishActivities() = started.reversed().forEach { it.pause().stop().destroy() }

    private fun mineTab(): Pair<AppCompatActivity, MineTabFragment> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val from = Robolectric.buildActivity(type, launch).setup().also { started += it }.get()
        // the route's extra key is a hidden string: its stand-in text is used as the key
        val intent = Intent(from, WindowBaseActivity::class.java)
            .putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 191), "/mine/tab")
        val host: AppCompatActivity =
            Robolectric.buildActivity(WindowBaseActivity::class.java, intent).setup().also { started += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return host to host.supportFragmentManager.findFragmentById(android.R.id.content) as MineTabFragment
    }

    private fun openConsent(): Pair<AppCompatActivity, BatteryPage> {
        val (host, tab) = mineTab()
        (tab.binding as ListLayoutBinding).titleView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<BatteryPage>().single()
        assertTrue(dialog.dialog!!.isShowing)
        return host to dialog
    }

    @Test
    fun theConsentShowsItsTextsAndClosesOnAgree() {
        val (host, dialog) = openConsent()
        assertEquals(host.getString(com.huandg.charge.R.string.zvw), dialog.binding.valueText.text.toString())
        dialog.binding.container.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
