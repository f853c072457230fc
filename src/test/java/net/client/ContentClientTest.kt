package net.client

import android.content.Context
import android.os.Looper
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import app.cache.util.SpHelper
import app.cache.util.StringHolder
import app.cleanup.InitFlag
import app.net.util.UrlHelper
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The content SDK's requests go out on the shared client of HttpClientHolder, through its interceptors: the grid
 * that the SDK's widget factory hands out asks the content API (on this machine, as UrlHelper's stored base address
 * gives it) with the device's web user agent set by UserAgentInterceptor, and shows what comes back.
 */
@RunWith(RobolectricTestRunner::class)
class ContentClientTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val seen = mutableListOf<RecordedRequest>()
    private val page = Robolectric.buildActivity(AppCompatActivity::class.java)

    @After
    fun stop() {
        page.pause().stop().destroy() // the grid gives up its network listener (a JVM-wide list)
        server.shutdown()
    }

    private fun idle() {
        for (i in 0 until 15) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    private fun list(view: View?): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) list(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theGridsFeedRequestCarriesTheDevicesUserAgent() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(seen) { seen.add(request) }
                val items = (1..3).joinToString(",") { """{"group_id":$it,"item_id":$it,"title":"Item $it"}""" }
                return MockResponse().setBody("""{"status":0,"code":"r1","has_more":true,"data":[$items]}""")
            }
        }
        server.start()
        SpHelper.getInstance(UrlHelper.PREFS_NAME, Context.MODE_PRIVATE).prefs.edit()
            .putString(UrlHelper.KEY_BASE_URL, server.url("/feed").toString()).commit()
        InitFlag.started.set(false)
        DPSdk.init(app, DPSdkConfig.Builder().partner("p").secureKey("k").appId("a").build())
        idle()

        val widget = DPSdk.factory().createGrid(null)
        val activity = page.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, widget.fragment).commitNow()
        widget.fragment.userVisibleHint = true
        widget.refresh()
        idle()

        assertEquals(3, list(widget.fragment.view)!!.adapter!!.itemCount)
        val agent = StringHolder.value
        assertTrue(agent.startsWith(WebSettings.getDefaultUserAgent(app)) && agent.contains(okhttp3.OkHttp.VERSION))
        assertTrue(synchronized(seen) { seen.any { r -> r.headers.any { it.second == agent } } })
    }
}
