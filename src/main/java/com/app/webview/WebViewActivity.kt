/*
 * Hosts a WebView screen that is driven by intent extras. start() packs a URL, a title and a mode
 * into an Intent, stores an optional callback in a companion field, and launches the activity.
 * initData reads the extras back and quits if the title is empty. It may refresh widgets, then
 * hands the WebView to the view model to configure, bind and load, and shows a banner. observeData
 * mirrors the view-model LiveData and the font scale into the views. The lifecycle overrides
 * forward pause and resume to the WebView, tear it down on destroy, and deliver the stored
 * callback.
 */
package com.app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.lifecycle.ViewModelProvider
import app.ui.binding3.BaseBindingActivity
import app.download.model.ResultCallback as BaseNativeAd
import app.download.model.Outcome
import app.config3.ConfigManager
import app.log.format.JsonLogger
import app.util3.StatusBarUtils
import app.web.BrowserViewModel
import app.core.feature.web.databinding.AdContext
import app.widget.update.WidgetManager
import app.util.crypto.text.codec.decodeText
import com.huandg.charge.R
import com.soltano.widget.WidgetProvider
import com.x.q.NativeStringDecoder

class WebViewActivity : BaseBindingActivity<AdContext, BrowserViewModel>() {

    private var url = ""
    private var title = ""
    /**
     * Holds one of the MODE_ constants and falls back to MODE_DEFAULT when the extra is absent.
     */
    private var mode = MODE_DEFAULT

    companion object Starter {
        const val MODE_DEFAULT = 0
        const val MODE_PREVIEW = 1
        const val MODE_CLEAR_CACHE = 2
        @JvmField
        val EXTRA_PAGE_URL = NativeStringDecoder.decodeString(byteArrayOf(), 99)
        @JvmField
        val EXTRA_PAGE_TITLE = decodeText(byteArrayOf(), 153)
        @JvmField
        val EXTRA_PAGE_TYPE = decodeText(byteArrayOf(), 63)
        @JvmField
        val EXTRA_PAGE_ID = decodeText(byteArrayOf(), 109)
        /**
         * A single shared slot: each start() call overwrites it, with null when no callback is
         * passed. Only the latest launch's callback is invoked, from onDestroy.
         */
        private var finishCallback: BaseNativeAd<Boolean>? = null

        fun start(
            context: Context,
            url: String,
            title: String,
            mode: Int,
            callback: BaseNativeAd<Boolean>? = null
        ) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                // startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or it
                // throws.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 91), url)
                putExtra(decodeText(byteArrayOf(), 244), title)
                putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 208), mode)
            }
            // Stored before startActivity, so the callback is already in place when the new
            // activity runs.
            finishCallback = callback
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.gbx

    override fun createViewModel(): BrowserViewModel {
        return ViewModelProvider(this).get(BrowserViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A null intent or missing extras yields empty strings and MODE_DEFAULT instead of
        // failing.
        url = intent?.getStringExtra(NativeStringDecoder.decodeString(byteArrayOf(), 235)) ?: ""
        title = intent?.getStringExtra(decodeText(byteArrayOf(), 145)) ?: ""
        mode = intent?.getIntExtra(NativeStringDecoder.decodeString(byteArrayOf(), 200), MODE_DEFAULT) ?: MODE_DEFAULT
        val logger = JsonLogger.instance
        logger.info(
            NativeStringDecoder.decodeString(byteArrayOf(), 177),
            decodeText(
                byteArrayOf(),
                42
            ) + url + NativeStringDecoder.decodeString(byteArrayOf(), 200) + title + NativeStringDecoder.decodeString(
                byteArrayOf(),
                175
            ) + mode
        )

        // 验证必要参数
        if (title.isEmpty()) {
            logger.error(
                decodeText(byteArrayOf(), 240),
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    33
                )
            )
            // Returning right after finish() skips all binding and view-model setup. The callback
            // is still delivered later by onDestroy with true.
            finish()
            return
        }

        binding.titleView.text = url

        // Only in MODE_CLEAR_CACHE: the widget tag prefix is cleared and every widget is updated
        // before any page loads.
        if (mode == MODE_CLEAR_CACHE) {
            WidgetProvider.tagPrefix = ""
            WidgetManager.updateAllWidgets()
        }

        // 初始化 WebView
        val webView = binding.webView
        // Settings and binding come before loadUrl, so the first load already runs with this
        // configuration.
        viewModel.configureSettings(webView)

        viewModel.bindWebView(webView)

        // 加载 URL
        viewModel.loadUrl(webView, title)

        // The banner is loaded into its own container after the page load has started.
        viewModel.loadBannerAd(this, binding.bannerContainer)
    }

    override fun initView() {
        // 沉浸式状态栏
        StatusBarUtils.setTransparentBars(window)
        val decorView = window?.decorView
        // LAYOUT_FULLSCREEN lets content draw behind the transparent status bar, and
        // LIGHT_STATUS_BAR switches its icons to a dark style.
        decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // 监听返回按钮
        binding.backButton.setOnClickListener { onBackClick(this, it) }

        // 监听关闭按钮
        binding.closeButton.setOnClickListener {
            // Closes immediately, unlike the back button, which first walks back through WebView
            // history.
            finish()
        }

        // 重新加载当前页面
        binding.toolbar.shareButton.setOnClickListener { onShareClick(this, it) }
        // Starts hidden; applyHeaderVisibility shows it once errorState emits false.
        binding.toolbar.shareButton.visibility = View.GONE
    }

    private fun onShareClick(activity: WebViewActivity, view: View) {
        val webView = activity.binding.webView
        // Reloads the view model's current URL, or the title field when currentUrl is null.
        activity.viewModel.loadUrl(webView, activity.viewModel.currentUrl ?: activity.title)
    }

    private fun onBackClick(activity: WebViewActivity, view: View) {
        activity.goBackOrFinish()
    }

    /**
     * Every observer is tied to this activity's lifecycle, so updates arrive only while it is
     * active and stop on destroy.
     */
    override fun observeData() {
        // 观察字体大小变化
        ConfigManager.getInstance().fontScaleLiveData.observe(this) { result: Outcome<Int> ->
            applyFontScale(this, result)
        }

        // 观察标题变化
        viewModel.title.observe(this) { newTitle ->
            applyTitle(this, newTitle)
        }

        // 加载状态
        viewModel.loading.observe(this) { isLoading ->
            applyProgressVisibility(this, isLoading)
        }

        // 加载进度
        viewModel.progress.observe(this) { newProgress ->
            applyProgress(this, newProgress)
        }

        // 错误状态
        viewModel.errorState.observe(this) { isError ->
            applyHeaderVisibility(this, isError)
        }
    }

    private fun applyTitle(activity: WebViewActivity, newTitle: String?) {
        if (newTitle != null) {
            activity.binding.titleView.text = newTitle
        }
    }

    /**
     * The emitted Outcome is not read. Each emission re-reads fontLevel from FontScaleManager and
     * applies it as text zoom, so any change re-applies the current level.
     */
    private fun applyFontScale(activity: WebViewActivity, result: Outcome<Int>) {
        val fontScale = FontScaleManager.getInstance().fontLevel
        val webView = activity.binding.webView
        activity.viewModel.applyTextZoom(webView, fontScale)
    }

    private fun applyProgress(activity: WebViewActivity, newProgress: Int) {
        activity.binding.progressBar.progress = newProgress
    }

    private fun applyProgressVisibility(activity: WebViewActivity, isLoading: Boolean) {
        // The bar is removed from layout (GONE) rather than hidden, so the toolbar collapses when
        // loading ends.
        if (isLoading) {
            activity.binding.progressBar.visibility = View.VISIBLE
        } else {
            activity.binding.progressBar.visibility = View.GONE
        }
    }

    private fun applyHeaderVisibility(activity: WebViewActivity, isError: Boolean) {
        // An error hides the share button and a normal state shows it. This overrides the initial
        // GONE set in initView.
        if (isError) {
            activity.binding.toolbar.shareButton.visibility = View.GONE
        } else {
            activity.binding.toolbar.shareButton.visibility = View.VISIBLE
        }
    }

    /** 处理返回键逻辑 */
    override fun onBackPressed() {
        goBackOrFinish()
    }

    /**
     * Both the system back key and the back button end up here. The WebView steps back one history
     * entry, and the activity finishes only when no history is left.
     */
    private fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * The WebView is detached from its parent before destroy(). After super.onDestroy the callback
     * receives true and is cleared, so it fires once and releases the caller.
     */
    override fun onDestroy() {
        val parent = binding.webView.parent
        if (parent is ViewGroup) {
            parent.removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()
        finishCallback?.accept(true)
        finishCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded so the WebView suspends and restarts its page activity
        // along with the activity.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
