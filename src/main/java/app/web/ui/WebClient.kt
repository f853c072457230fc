/*
 * Tracks whether the main frame failed to load and limits which URLs navigate inside the WebView.
 * errorState becomes 1 on a main-frame load error and returns to 0 when a navigation is checked on
 * API 24 and later. URLs that pass the prefix check load normally, and all others are held back.
 */
package app.web.ui

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class WebClient: WebViewClient() {

    // 0：正常，1：主框架加载出错
    var errorState = 0
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (null == view) return
        if (null == url) return
        when(errorState){
            0 -> {

            }
            1 -> {

            }

            else ->  return
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        errorState = 1
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (null == url) return false
        // Returning true stops the WebView from loading the URL itself, so only URLs starting with
        // one of the two decoded prefixes load; a null URL is left to the WebView.
        return !url.startsWith(NativeStringDecoder.decode(byteArrayOf(), 110)) && !url.startsWith(decodeText(byteArrayOf(), 177))
    }

    @TargetApi(23)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            // The superclass's four-argument method does not reach this class's override, so
            // errorState is set here directly; subresource errors leave it unchanged.
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString());
            errorState = 1
        }
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        errorState = 0
        // The base implementation hands the request's URL to the string overload above, so the
        // prefix check still decides.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
