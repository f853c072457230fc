package com.zenvavex

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.config.store.ConfigStore
import app.coroutine.queue.ObjectStore
import app.util.crypto.TrackerApi
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The link host runs its pre-check step for the action, then opens the route its target resolves to and closes. */
@RunWith(RobolectricTestRunner::class)
class RouteLinkTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val routedKey = TrackerApi.decodeToString(byteArrayOf(), 133)

    // the extras are read by the host under its own (hidden) names
    private fun open(action: String, target: String): RouteActivity {
        val intent = Intent(app, RouteActivity::class.java)
            .putExtra(NativeStringDecoder.decode(byteArrayOf(), 28), action)
            .putExtra(NativeStringDecoder.decode(byteArrayOf(), 15), target)
            .putExtra(TrackerApi.decodeToString(byteArrayOf(), 108), "")
        return Robolectric.buildActivity(RouteActivity::class.java, intent).setup().get()
    }

    @Test
    fun aResourceActionWithItsPageClosedStillOpensTheRoute() {
        ConfigStore.getInstance().putEntry("records", "/bat_home/fragment/home")
        val host = open("LOAD_RESOURCE", "records")

        assertEquals(true, ObjectStore.getInstance().tryGet(routedKey))
        assertTrue(host.isFinishing)
    }

    @Test
    fun aTargetWithoutRouteOpensNothing() {
        val host = open("", "nowhere")

        assertNull(ObjectStore.getInstance().tryGet(routedKey))
        assertFalse(host.isFinishing)
    }
}
