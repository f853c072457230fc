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

/** The fragment container (base of the app's fragment hosts) mounts the page at the route it is started with. */
@RunWith(RobolectricTestRunner::class)
class ContainerRouteTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    // the route key is read by the container through its own (hidden) name
    private fun containerFor(path: String): ContainerActivity {
        val intent = Intent(app, ContainerActivity::class.java)
            .putExtra(NativeStringDecoder.decode(byteArrayOf(), 191), path)
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    @Test
    fun containerShowsThePageAtItsRoute() {
        LogisticsCenter.init(app, Executor { it.run() })
        val container = containerFor("/bat_home/fragment/home")

        assertTrue(container.supportFragmentManager.findFragmentById(container.getContainerId()) is HomeFragment)
        assertFalse(container.isFinishing)
    }

    @Test
    fun containerWithAnUnknownRouteFinishes() {
        LogisticsCenter.init(app, Executor { it.run() })
        assertTrue(containerFor("/no/such/page").isFinishing)
    }
}
