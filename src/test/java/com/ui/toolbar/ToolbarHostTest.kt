package com.ui.toolbar

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.databinding4.HomeFragment
import app.router.core.LogisticsCenter
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

/** The toolbar host (by its manifest entry) mounts the page at its route under its toolbar; the toolbar's
 * back button closes it. */
@RunWith(RobolectricTestRunner::class)
class ToolbarHostTest {

    @Test
    fun toolbarHostShowsThePageAtItsRouteAndGoesBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val from = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get()
        LogisticsCenter.init(app, Executor { it.run() })
        // the route's extra key is a hidden string: its stand-in text is used as the key
        val intent = Intent(from, ToolbarActivity::class.java)
            .putExtra(NativeStringDecoder.decode(byteArrayOf(), 191), "/bat_home/fragment/home")
        assertTrue(from.packageManager.queryIntentActivities(intent, 0).isNotEmpty())

        val host = Robolectric.buildActivity(ToolbarActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.findFragmentById(host.getContainerId()) is HomeFragment)

        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        host.title = "T"
        assertEquals("T", toolbar.title)
        toolbar.navigationIcon = android.graphics.drawable.ColorDrawable()
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(host.isFinishing)
    }
}
