/*
 * Wires an Android WebView to observable page state and routes links and downloads that the page
 * should not open itself. bindWebView installs clients whose callbacks push loading, title,
 * progress and error flags into LiveData, which the screen observes through the public getters.
 * configureSettings and applyTextZoom adjust WebView settings, and loadUrl starts navigation.
 * currentUrl is the only plain mutable state, and only link interception writes it. The banner
 * method hands an ad container to PageRouter independently of the browser flow.
 */
package app.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.ad.PageRouter
import app.charge.ui.result.ad.template.AdTemplateTwo
import app.config.store2.AppSettings
import app.host.HostFactory
import app.report.TileHolder
import app.util.crypto.decodeText
import app.log.format.info
import app.ui.base.BaseViewModel
import app.util3.AppContext
import com.x.q.NativeStringDecoder

class BrowserViewModel : BaseViewModel() {

    companion object {
        @JvmField
        val bridgeName = decodeText(byteArrayOf(), 11)

        /**
         * Opens the URL in another app through an Intent started from the application context,
         * which is why FLAG_ACTIVITY_NEW_TASK is required. Only the URL is used; if no activity
         * can handle it, the exception is printed and the download is dropped.
         */
        private fun downloadFile(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            try {
                val intent = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 221), Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(decodeText(byteArrayOf(), 240))
                AppContext.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun handleResult(it: TileHolder<*>) {}
    }

    /**
     * WebView client callbacks run on the UI thread, so the handlers below can assign .value
     * directly instead of using postValue.
     */
    private val titleLiveData = MutableLiveData<String>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val progressLiveData = MutableLiveData<Int>()
    private val errorLiveData = MutableLiveData<Boolean>()

    val title: MutableLiveData<String> get() = titleLiveData
    val loading: MutableLiveData<Boolean> get() = loadingLiveData
    val progress: MutableLiveData<Int> get() = progressLiveData
    val errorState: MutableLiveData<Boolean> get() = errorLiveData

    fun bindWebView(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            // Clears the loading flag and publishes the page title once the page finishes; nothing
            // is published when view is null.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                AppSettings.instance.info(decodeText(byteArrayOf(), 87), decodeText(byteArrayOf(), 28))
                loading.value = false
                view?.let { title.value = it.title }
            }

            // Each new navigation raises the loading flag and sets errorState to true before any
            // error for that page can arrive.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                AppSettings.instance.info(NativeStringDecoder.decodeString(byteArrayOf(), 231), decodeText(byteArrayOf(), 41))
                loading.value = true
                errorState.value = true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                val errorMessage = "${decodeText(byteArrayOf(), 42)}${error?.errorCode} ${error?.description}"
                AppSettings.instance.info(decodeText(byteArrayOf(), 189), errorMessage)
                // Only a failure of the top-level document sets errorState to false; failed
                // images, scripts and other subresources are logged but leave the flag unchanged.
                if (request?.isForMainFrame == true) {
                    errorState.value = false
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                AppSettings.instance.info(decodeText(byteArrayOf(), 73), "${decodeText(byteArrayOf(), 43)}$url")
                // A null view or url skips interception and falls through to the default handling.
                if (view != null && url != null) {
                    val loadUrl = url.startsWith(NativeStringDecoder.decodeString(byteArrayOf(), 172)) || url.startsWith(NativeStringDecoder.decodeString(byteArrayOf(), 163))
                    if (loadUrl) {
                        // Records the link before letting the WebView load it itself, so
                        // currentUrl tracks the last followed link with an accepted prefix.
                        currentUrl = url
                        return super.shouldOverrideUrlLoading(view, url)
                    } else {
                        // Other schemes are handed to an external app
                        try {
                            val intent = Intent(NativeStringDecoder.decodeString(byteArrayOf(), 203), Uri.parse(url))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppContext.context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Returning true tells the WebView not to load this URL, even when the
                        // external launch failed and was only printed.
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Forwards the 0 to 100 load percentage unchanged.
                progress.value = newProgress
            }
        }

        // Every download the page triggers is passed to downloadFile instead of being saved by the
        // WebView.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            downloadFile(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    fun loadUrl(webView: WebView, url: String) {
        // Does not update currentUrl, so that field reflects only links intercepted in
        // shouldOverrideUrlLoading.
        webView.loadUrl(url)
    }

    fun configureSettings(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = NativeStringDecoder.decodeString(byteArrayOf(), 184)
            domStorageEnabled = true
        }
        // Set after the apply block, so images load over the network together with
        // loadsImagesAutomatically.
        webView.settings.blockNetworkImage = false
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    fun loadBannerAd(activity: FragmentActivity, adContainer: FrameLayout) {
        PageRouter
            .getInstance()
            .openPage(decodeText(byteArrayOf(), 143), HostFactory.ofViewGroup(adContainer), activity, AdTemplateTwo(), 360, 0) { handleResult(it) }
    }

    /**
     * Stays null until the first intercepted link with an accepted prefix.
     */
    var currentUrl: String? = null

    fun applyTextZoom(webView: WebView, size: Int) {
        // Maps a size index to a percentage; for example, size 2 gives textZoom 140, while an
        // unknown index such as 5 falls back to the default of 100.
        webView.settings.textZoom = when (size) {
            0 -> 100
            1 -> 120
            2 -> 140
            else -> 100
        }
    }
}
