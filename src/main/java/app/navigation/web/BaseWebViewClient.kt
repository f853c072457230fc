/*
 * Tracks whether the current page load failed and reports that when the page finishes. Starting a
 * navigation through either shouldOverrideUrlLoading overload clears the flag, and an error
 * callback sets it. onPageFinished then passes the flag to onPageLoaded before forwarding the view
 * and URL to the listener, so subclasses see the outcome of the load that just ended.
 */
package app.navigation.web

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient : WebViewClient {
    var listener: WebPageLoader? = null
    /**
     * Shared by all callbacks; it stays true from the first error until the next overridden
     * navigation clears it.
     */
    private var hasError = false
    fun setError(hasError: Boolean) {
        this.hasError = hasError
    }

    fun hasError(): Boolean {
        return hasError
    }

    constructor(listener: WebPageLoader?) : super() {
        this.listener = listener
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null) {
            return
        }
        if (url == null) {
            return
        }
        // The subclass hook runs before the listener is told, and neither runs when view or URL is
        // null.
        onPageLoaded(view, url, hasError())
        if (listener != null) {
            listener!!.loadUrl(view, url)
        }
    }

    open fun onPageLoaded(view: WebView, url: String, error: Boolean) {}
    /**
     * This older callback marks an error for any failing request, with no main-frame check.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        setError(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        setError(false)
        if (view == null) {
            // Returning true cancels the load when the view or URL is missing.
            return true
        }
        if (url == null) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failures of subresources such as images are ignored, so only a failed main document
        // marks the page as broken.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            setError(true)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        setError(false)
        return super.shouldOverrideUrlLoading(view, request)
    }
}
