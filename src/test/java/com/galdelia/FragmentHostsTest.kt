package com.galdelia

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.pelvalix.activity.WindowBaseActivity
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The fragment hosts, started from the launcher Activity as the app starts them.
@RunWith(RobolectricTestRunner::class)
class FragmentHostsTest {

    private fun launcher(): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, launch).setup().get()
    }

    @Test
    fun theFragmentHostShowsTheFragmentHandedToItsStart() {
        val from = launcher()
        val page = Fragment()
        FragmentHostActivity.start(from, page)
        val next = shadowOf(from).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, next.component!!.className)
        assertTrue(from.packageManager.queryIntentActivities(next, 0).isNotEmpty())

        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(host, page.activity)
        assertTrue(page.isAdded)
    }

    @Test
    fun theFullScreenHostOpensThePageAtTheRouteItIsGiven() {
        val from = launcher()
        // the route's extra key is a hidden string: its stand-in text is used as the key
        val intent = Intent(from, WindowBaseActivity::class.java)
            .putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 191), "/bat_home/fragment/home")
        assertTrue(from.packageManager.queryIntentActivities(intent, 0).isNotEmpty())
        val host: AppCompatActivity = Robolectric.buildActivity(WindowBaseActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = host.supportFragmentManager.findFragmentById(android.R.id.content)
        assertEquals("app.databinding4.HomeFragment", shown!!.javaClass.name)
        assertTrue(host.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
    }
}
