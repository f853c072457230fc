package app.navigation.web

import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WebViewModelTest {

    @Test
    fun aPageThatFailedToLoadReadsAsAnError() {
        val model = WebViewModel()
        val webView = WebView(ApplicationProvider.getApplicationContext())
        val pages = Proxy.newProxyInstance(WebPageLoader::class.java.classLoader, arrayOf(WebPageLoader::class.java)) { _, _, _ -> null } as WebPageLoader
        model.setupWebView(webView, "", pages, false)
        val client = shadowOf(webView).webViewClient
        client.onReceivedError(webView, -2, "", "https://example.com/")
        client.onPageFinished(webView, "https://example.com/")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.loading.value!!.isError())
    }
}
