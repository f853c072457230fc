package com.jalrato

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.databinding4.HomeFragment
import app.router.core.LogisticsCenter
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor

/** The fragment host shows the page registered at the route path it is started with. */
@RunWith(RobolectricTestRunner::class)
class HostRouteTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    // the route key is read by the host through its own (hidden) name
    private fun hostFor(path: String?): HostActivity {
        val intent = Intent(app, HostActivity::class.java)
        if (path != null) intent.putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 210), path)
        return Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
    }

    @Test
    fun hostShowsThePageAtItsRoute() {
        LogisticsCenter.init(app, Executor { it.run() })
        val host = hostFor("/bat_home/fragment/home")

        assertTrue(host.supportFragmentManager.findFragmentById(host.getContainerId()) is HomeFragment)
        assertFalse(host.isFinishing)
    }

    @Test
    fun hostWithoutAPageFinishes() {
        assertTrue(hostFor(null).isFinishing)
    }
}
