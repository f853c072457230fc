/*
 * Tracks whether the current page load failed: both error callbacks set loadFailed to 1, and both
 * URL-interception callbacks reset it to 0 before deciding. The API 23 error callback flags only
 * main-frame requests, so failing images or scripts leave the flag alone.
 */
package app.databinding2

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ErrorTrackingWebViewClient : WebViewClient() {
    /**
     * Only 0 and 1 are ever assigned, and it starts at 0.
     */
    var loadFailed = 0

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null || url == null) {
            return
        }
        // The load state is read here, but no state triggers any action.
        when (loadFailed) {
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        loadFailed = 1
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        loadFailed = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(23)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            loadFailed = 1
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        loadFailed = 0
        if (view == null || url == null) {
            // Returning true cancels the navigation, so a null view or URL stops the load instead
            // of falling through to the default handling.
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
