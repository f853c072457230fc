package app.navigation.web

import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WebViewModelTest {

    private val model = WebViewModel()
    private val webView = WebView(ApplicationProvider.getApplicationContext())

    private fun setUp() = model.setupWebView(webView, "", Proxy.newProxyInstance(WebPageLoader::class.java.classLoader,
        arrayOf(WebPageLoader::class.java)) { _, _, _ -> null } as WebPageLoader, false)

    @Test
    fun aPageThatFailedToLoadReadsAsAnError() {
        setUp()
        val client = shadowOf(webView).webViewClient
        client.onReceivedError(webView, -2, "", "https://example.com/")
        client.onPageFinished(webView, "https://example.com/")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.loading.value!!.isError())
    }

    @Test
    fun aPageStillLoadingReadsAsLoading() {
        setUp()
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 50)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.progress.value!!.isLoading())
        assertFalse(model.progress.value!!.isError())
    }
}
