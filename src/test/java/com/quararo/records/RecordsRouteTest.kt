package com.quararo.records

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.config.store.ConfigStore
import app.coroutine.queue.ObjectStore
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The records route host resolves its link's path through the config store, opens the route and closes. */
@RunWith(RobolectricTestRunner::class)
class RecordsRouteTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val routedKey = NativeStringDecoder.decodeString(byteArrayOf(), 9)

    private fun open(uri: String?): RouteActivity {
        val intent = Intent(app, RouteActivity::class.java).setData(uri?.let { Uri.parse(it) })
        return Robolectric.buildActivity(RouteActivity::class.java, intent).setup().get()
    }

    @Test
    fun aKnownPathOpensItsRoute() {
        ConfigStore.getInstance().putEntry("records", "/bat_home/fragment/home")
        val host = open("app://host/records")

        assertEquals(true, ObjectStore.getInstance()[routedKey])
        assertTrue(host.isFinishing)
    }

    @Test
    fun aLinkWithoutPathCloses() {
        ObjectStore.getInstance().tryGet(routedKey)
        val host = open(null)

        assertNull(ObjectStore.getInstance()[routedKey])
        assertTrue(host.isFinishing)
    }
}
