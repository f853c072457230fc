/*
 * Shows a web page in a WebView inside a routed fragment. initView takes a WebPayload from the
 * shared ThreadCache and finishes the host activity when none is present. Otherwise it configures
 * the WebView and installs WebClient and WebChromeHandler before loading the payload's URL.
 */
package app.web.ui

import android.annotation.SuppressLint
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.cache.background.ThreadCache
import app.databinding.layout.WebViewBinding
import app.ui.base2.LayoutFragment as BaseFragment
import app.util.crypto.decodeText
import app.viewmodel.BaseViewModel
import com.didi.drouter.annotation.Router
import com.x.q.NativeStringDecoder
import com.huandg.charge.R

@Router(path = "/base/web/ui")
class WebFragment : BaseFragment(R.layout.dvn) {

    companion object{
        init {
            // 类加载时调用一次解码
            decodeText(byteArrayOf(), 120)
        }
    }

    var url = ""

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, WebViewModel.WebViewModelFactory()).get(WebViewModel::class.java)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // Created lazily so the lookup below never runs on a null instance; the entry is read
        // under a decoded key.
        if (ThreadCache.sInstance == null) {
            ThreadCache.sInstance = ThreadCache()
        }
        val cache = ThreadCache.sInstance!!.takeAndRemove(NativeStringDecoder.decode(byteArrayOf(), 122))
        // Any other value, null included, closes the host activity and skips all WebView setup.
        if (cache !is WebPayload){
            requireActivity().finish()
            return
        }
        url = cache.url
        // The cast holds because createViewModel builds a WebViewModel through its factory.
        val viewModelView = (viewModel as WebViewModel)

        with(binding){
            with((binding as WebViewBinding).webView){
                val setting = viewModelView.run {
                    settings
                }
                this.settings.blockNetworkImage = false
                setting.javaScriptEnabled = true //js支持
                setting.domStorageEnabled = true //打开本地缓存提供JS调用
                setting.cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存
                setting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //兼容模式处理http与https混合内容
                webViewClient = WebClient()
                webChromeClient = WebChromeHandler()

                (binding as WebViewBinding).webView.loadUrl(this@WebFragment.url)
            }
        }
    }
}
