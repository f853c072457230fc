package app.web.ui

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.cache.background.ThreadCache
import app.databinding.layout.WebViewBinding
import app.router.core.LogisticsCenter
import com.jalrato.HostActivity
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

/** The web page at its route loads the address handed to it through the thread cache. */
@RunWith(RobolectricTestRunner::class)
class WebPageRouteTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    // the route key and the cache key are read by the code through their own (hidden) names
    private fun hostFor(path: String): HostActivity {
        LogisticsCenter.init(app, Executor { it.run() })
        val intent = Intent(app, HostActivity::class.java)
            .putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 210), path)
        return Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
    }

    @Test
    fun webPageLoadsTheHandedAddress() {
        ThreadCache.sInstance = ThreadCache.sInstance ?: ThreadCache()
        ThreadCache.sInstance!!.entries[NativeStringDecoder.decode(byteArrayOf(), 122)] = WebPayload("https://example.com/help")

        val host = hostFor("/base/web/ui")
        val page = host.supportFragmentManager.findFragmentById(host.getContainerId()) as WebFragment

        val webView = (page.binding as WebViewBinding).webView
        assertEquals("https://example.com/help", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun aFileRequestFromThePageIsAnswered() {
        ThreadCache.sInstance = ThreadCache.sInstance ?: ThreadCache()
        ThreadCache.sInstance!!.entries[NativeStringDecoder.decode(byteArrayOf(), 122)] = WebPayload("https://example.com/form")
        val host = hostFor("/base/web/ui")
        val webView = ((host.supportFragmentManager.findFragmentById(host.getContainerId()) as WebFragment).binding as WebViewBinding).webView

        var answered = false
        webView.webChromeClient!!.onShowFileChooser(webView, { answered = true }, null)

        assertTrue(answered)
    }

    @Test
    fun webPageWithoutAnAddressClosesItsScreen() {
        ThreadCache.sInstance?.entries?.clear()
        assertTrue(hostFor("/base/web/ui").isFinishing)
    }
}
