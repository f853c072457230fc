/*
 * Holds the state and wiring for an in-app WebView. setupWebView sets the WebView's settings,
 * installs one of two WebViewClient subclasses, and adds a WebChromeClient whose progress and
 * file-chooser callbacks feed this model. Loading, progress and URL state are published as
 * LiveData Resource values through postValue, so they may be updated from any thread. A page's
 * file request waits in filePathCallback while launchFileChooser starts a chooser activity, and
 * the host activity must pass its result to onActivityResult, which returns the chosen Uri and
 * clears the callback.
 */
package app.navigation.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.layout.DeepLinkOpener
import app.core.viewmodel.AppContextHolder
import app.navigation.fragment.ToastUtils
import app.lifecycle.binding.Resource
import app.net.logging.facade.LogFacade
import app.text.builder.TextHelper.appendDecodedAndReturn
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class WebViewModel : ViewModel() {
    val loading: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource.Success(true))
    val progress: MutableLiveData<Resource<Int>> = MutableLiveData(
        Resource.Failure(NativeStringDecoder.decodeString(byteArrayOf(), 227))
    )
    val urlState: MutableLiveData<Resource<String>> = MutableLiveData(
        Resource.Failure(NativeStringDecoder.decodeString(byteArrayOf(), 228))
    )
    /**
     * Read by SchemeWebViewClient: a URL whose lowercased scheme is listed here is left for the
     * WebView to load, and any other scheme is intercepted. The list starts empty, so until it is
     * filled every URL that has a scheme is intercepted.
     */
    val allowedSchemes: MutableList<String> = mutableListOf()
    /**
     * Holds at most one pending chooser callback. Each onShowFileChooser replaces it, and it is
     * set to null once a value is delivered, so a callback gets only one answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * 0x9001 is 36865, and onActivityResult compares against it to recognise the chooser's result.
     */
    private val requestCode = 0x9001

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView, mainUrl: String, hosts: WebPageLoader, hostFilterEnabled: Boolean) {
        val webSettings: WebSettings = webView.settings
        val downloadListener: WebDownloadListener = WebDownloadListener()
        webView.settings.blockNetworkImage = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // hostFilterEnabled chooses between deep-link filtering and filtering by scheme.
        webView.webViewClient =
            if (hostFilterEnabled) hostFilterWebViewClient(hosts) else SchemeWebViewClient(hosts)
        webView.setDownloadListener(downloadListener)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Any value other than 100 is posted as Idle carrying the percentage, so 40
                // becomes Idle(40). At 100 the model posts Success and passes mainUrl to
                // evaluateScript.
                if (newProgress == 100) {
                    progress.postValue(Resource.Success(100))
                    evaluateScript(mainUrl, webView)
                } else {
                    progress.postValue(Resource.Idle(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is stored before the chooser starts. Returning true tells the
                // WebView that the callback will be answered later. The !! calls throw if there is
                // no view, context or activity.
                this@WebViewModel.filePathCallback = filePathCallback
                val activity: AppCompatActivity = ToastUtils.findActivity(webView!!.context!!)!!
                launchFileChooser(activity)
                return true
            }
        }
    }

    /**
     * run provided script on current web view
     */
    private fun evaluateScript(script: String?, webView: WebView) {
        // Null or empty input returns without running anything.
        if (script.isNullOrEmpty()) return
        // The prefix check is case-sensitive. Input without the prefix is combined with decoded
        // text by appendDecodedAndReturn, and input that already has it runs unchanged.
        val formattedScript: String = if (
            !script.startsWith(decodeText(byteArrayOf(), 210), false)
        ) {
            appendDecodedAndReturn(byteArrayOf(), 30, StringBuilder(), script)
        } else {
            script
        }
        // The evaluation result is ignored, and the callback only writes a debug log line.
        webView.evaluateJavascript(formattedScript) {
            LogFacade.debug(NativeStringDecoder.decodeString(byteArrayOf(), 42) + urlState)
        }
    }

    /**
     * Returns true only when a history step was taken. A null view or an empty history gives
     * false, so the caller can fall back to its default back handling.
     */
    fun tryGoBack(webView: WebView?): Boolean {
        return webView?.run {
            if (canGoBack()) {
                goBack()
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * Load file chooser activity
     */
    fun launchFileChooser(activity: Activity): Boolean {
        // Builds a content-selection intent from a decoded action, category and MIME type, then
        // wraps it in a system chooser with a decoded title.
        val contentSelectionIntent = Intent(decodeText(byteArrayOf(), 56))
        contentSelectionIntent.addCategory(decodeText(byteArrayOf(), 172))
        contentSelectionIntent.type = decodeText(byteArrayOf(), 54)
        val intent: Intent =
            Intent.createChooser(
                contentSelectionIntent,
                NativeStringDecoder.decodeString(byteArrayOf(), 190)
            )
        // If starting the activity throws any exception, a short toast is shown and the method
        // returns false.
        return try {
            activity.startActivityForResult(intent, requestCode)
            true
        } catch (e: Exception) {
            Toast.makeText(
                AppContextHolder.getAppContext(),
                NativeStringDecoder.decodeString(byteArrayOf(), 197),
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    fun postUrl(mainPage: String) {
        urlState.postValue(Resource.Success(mainPage))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only two cases deliver a value: RESULT_OK with this model's request code, and
        // RESULT_CANCELED. Any other combination leaves the pending callback untouched.
        when (resultCode) {
            AppCompatActivity.RESULT_OK -> {
                if (requestCode == this.requestCode) {
                    // Delivers a one-element array holding intent.data, or null when the intent or
                    // its data is missing.
                    filePathCallback?.onReceiveValue(
                        if (intent == null || resultCode != AppCompatActivity.RESULT_OK) null
                        else intent.data?.run { arrayOf(this) }
                    )
                    filePathCallback = null
                }
            }
            Activity.RESULT_CANCELED -> {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    fun reloadUrl(webView: WebView) {
        // On API 26 and above, the BaseWebViewClient's error flag is cleared before reloading.
        if (Build.VERSION.SDK_INT >= 26) {
            (webView.webViewClient as? BaseWebViewClient)?.setError(false)
        }
        // Reloads the URL that postUrl stored. Nothing loads if urlState's Resource yields no
        // value.
        urlState.value?.value?.run {
            webView.loadUrl(this)
        }
    }

    inner class hostFilterWebViewClient(
        hosts: WebPageLoader
    ) : BaseWebViewClient(hosts) {
        private val uriAcceptor = UriAcceptor()
        private val deepLinkOpener: DeepLinkOpener = DeepLinkOpener(uriAcceptor)

        /**
         * A null view or URL is always intercepted.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null) {
                return true
            }
            if (url == null) {
                return true
            }
            // uriAcceptor is handed to DeepLinkOpener, so it is reset here to reflect only this
            // call. A result of 0 from openUrl intercepts the URL. Otherwise the base client
            // decides only when the acceptor holds a known scheme, and every other URL is
            // intercepted.
            uriAcceptor.reset()
            return deepLinkOpener.openUrl(url) == 0 ||
                if (uriAcceptor.isAccepted()) {
                    super.shouldOverrideUrlLoading(view, url)
                } else {
                    true
                }
        }

        /**
         * Remembers whether the last uri passed in is a store uri
         */
        inner class UriAcceptor : Consumer<Uri> {

            /**
             * Set by accept from hasKnownScheme, or directly through setAccepted, and cleared by
             * reset.
             */
            private var accepted = false

            fun reset() {
                accepted = false
            }

            fun isAccepted(): Boolean {
                return accepted
            }

            fun setAccepted(accepted: Boolean) {
                this.accepted = accepted
            }

            override fun accept(uri: Uri) {
                accepted = deepLinkOpener.hasKnownScheme(uri)
            }
        }
    }

    inner class SchemeWebViewClient(
        hosts: WebPageLoader
    ) : BaseWebViewClient(hosts) {

        /**
         * After the base class handles the load, loading is posted as Success(true) for a clean
         * load, or as a Failure with a decoded message and a true flag when there was an error.
         */
        override fun onPageLoaded(view: WebView, url: String, error: Boolean) {
            super.onPageLoaded(view, url, error)
            if (error.not()) {
                loading.postValue(Resource.Success(true))
            } else {
                loading.postValue(
                    Resource.Failure(
                        NativeStringDecoder.decodeString(byteArrayOf(), 144),
                        true
                    )
                )
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            view?.run {
                url?.run {
                    val scheme: String? = Uri.parse(url)?.scheme?.lowercase(Locale.getDefault())
                    return scheme?.run {
                        !allowedSchemes.contains(scheme)
                    } ?: false
                }
                return true
            }
            return true
        }
    }
}
