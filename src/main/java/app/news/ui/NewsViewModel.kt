/*
 * Supplies the news screen with SDK widgets and drives SDK initialization. fetchChannelId resolves
 * a channel id from the current config session through ResourceResolver on viewModelScope, then
 * passes it to DpSdkInitializer.initSdk. It skips all of this once initResult is already true.
 * createNewsFragment builds either a one-tab or a multi-tab news widget, each configured by
 * buildNewsParams with a shared NewsListener that only logs SDK callbacks.
 */
package app.news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.config3.ConfigManager
import app.dp.init.DpSdkInitializer
import app.log.format.JsonLogger
import app.page.fetch.ResourceResolver
import app.ui.base.BaseViewModel
import app.util.crypto.decodeText
import app.util3.AppContext
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.launch

class NewsViewModel : BaseViewModel() {

    /**
     * Set only by fetchChannelId when a session name exists. The fragment reads it when it retries
     * a failed initialization.
     */
    var channelId: String? = null
        private set

    /**
     * Created on first use, so no resolver is built when initialization has already succeeded or
     * there is no session name.
     */
    private val repository by lazy { ResourceResolver() }

    /**
     * One listener instance is shared by every widget this view model creates.
     */
    private val newsListener = NewsListener()

    /**
     * Index 1 gives the single-tab widget, and any other value, including the default 0, gives the
     * tabbed widget. Each call builds a new widget from fresh params.
     */
    fun createNewsFragment(index: Int): Fragment {
        val widget = if (index == 1) {
            DPSdk.factory().createNewsOneTab(buildNewsParams())
        } else {
            DPSdk.factory().createNewsTabs(buildNewsParams())
        }
        return widget.fragment
    }

    private fun buildNewsParams(): DPWidgetNewsParams {
        // Turns on the SDK's allowDetailShowLock option and attaches the logging listener before
        // the params reach the factory.
        var params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true)
        params.listener(newsListener)
        return params
    }

    fun fetchChannelId() {
        // Returns only when the value is exactly true, so a null (not yet reported) or false
        // result lets resolution and initialization run.
        if (DpSdkInitializer.initResult.value == true) return
        viewModelScope.launch {
            val sessionName = ConfigManager.getInstance().currentSession?.name
            // Only the id resolved in this run is handed to the SDK, null when there is no session.
            var resolvedId: String? = null
            if (!sessionName.isNullOrEmpty()) {
                resolvedId = repository.resolve(sessionName)
                channelId = resolvedId
            } else {
                JsonLogger.info(NativeStringDecoder.decodeString(byteArrayOf(), 54), decodeText(byteArrayOf(), 129))
            }

            // Runs after the resolve step in the same coroutine, so a found id is known before
            // initialization starts. Initialization is attempted even when there is no session.
            DpSdkInitializer.initSdk(AppContext.getApplication(), resolvedId)
        }
    }

    /**
     * Each handler calls the superclass first and then writes one log entry. It changes neither
     * the SDK's behaviour nor the view model's state.
     */
    class NewsListener : IDPNewsListener() {

        override fun onDPNewsDetailEnter(data: Map<String, Any>?) {
            super.onDPNewsDetailEnter(data)
            JsonLogger.info(NativeStringDecoder.decodeString(byteArrayOf(), 74), NativeStringDecoder.decodeString(byteArrayOf(), 89))
        }

        override fun onDPNewsDetailExit(data: Map<String, Any>?) {
            super.onDPNewsDetailExit(data)
            JsonLogger.info(NativeStringDecoder.decodeString(byteArrayOf(), 9), NativeStringDecoder.decodeString(byteArrayOf(), 164))
        }

        override fun onDPNewsItemClick(data: Map<String, Any>?) {
            super.onDPNewsItemClick(data)
            JsonLogger.info(decodeText(byteArrayOf(), 25), NativeStringDecoder.decodeString(byteArrayOf(), 179))
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            JsonLogger.info(decodeText(byteArrayOf(), 54), NativeStringDecoder.decodeString(byteArrayOf(), 81))
        }

        override fun onDPVideoPlay(data: Map<String, Any>?) {
            super.onDPVideoPlay(data)
            JsonLogger.info(NativeStringDecoder.decodeString(byteArrayOf(), 17), decodeText(byteArrayOf(), 30))
        }
    }

    companion object {
        val TAG_NEWS = decodeText(byteArrayOf(), 38)
    }
}
