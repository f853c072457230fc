package app.charge.ui.binding

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.cache.AdConfigReader
import app.core.viewmodel.AppContextHolder
import app.download.model.ResultCallback
import app.res.about.DebugLog
import app.store.SettingsStore
import app.cache.session.SessionCache
import app.core.net.api.service.wrapper.ApiResponse
import app.util.crypto.text.decode.TextDecoder
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits for either the session signal or a timeout, then records the
 * completion time and notifies the listener.
 */
class AppListStore private constructor() {

    private var job: Job? = null
    private var resultListener: ResultCallback<Boolean>? = null

    /**
     * Handles a value emitted by the session signal.
     *
     * @param signal Emitted value; only its arrival matters.
     */
    private fun onSignalChanged(signal: ApiResponse<*>?) {
        finishSession(TextDecoder.decode(byteArrayOf(), 144))
    }

    /**
     * Starts observing session state and schedules a fallback timeout.
     */
    fun startObserving(activity: FragmentActivity, listener: ResultCallback<Boolean>) {
        resultListener = listener

        val completedSignal = SessionCache.getInstance().configResponse
        completedSignal.observe(activity) { signal ->
            onSignalChanged(signal = signal)
        }

        job = activity.lifecycleScope.launch {
            val timeoutMillis = getDelayMillis()
            DebugLog.logWarning(
                TextDecoder.decode(byteArrayOf(), 203),
                TextDecoder.decode(byteArrayOf(), 214) + timeoutMillis
            )
            delay(timeoutMillis)
            finishSession(TextDecoder.decode(byteArrayOf(), 155), true)
        }
    }

    /**
     * Calculates the timeout delay.
     *
     * @return Zero when the config reader check fails, otherwise a fixed 5000 ms timeout.
     */
    fun getDelayMillis(): Long {
        val configConfig = AdConfigReader.initialized
        val context = AppContextHolder.getContext()
        return if (!configConfig.isAllowed(context)) 0L else 5000L
    }

    /**
     * Finalizes the flow: logs, stores the completion time, notifies and clears
     * the listener and cancels the pending timeout.
     *
     * @param message Message written to the log.
     * @param force Flag written to the log.
     * @return Always `true`.
     */
    private fun finishSession(message: String, force: Boolean = false): Boolean {
        DebugLog.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 181),
            buildString {
                TextHelper.appendDecoded(byteArrayOf(), 199, this, message)
                append(NativeStringDecoder.decodeString(byteArrayOf(), 106))
                append(force)
            }
        )

        val appStateConfig = SettingsStore.instance
        appStateConfig.timestampF = System.currentTimeMillis()
        resultListener?.accept(true)
        resultListener = null

        job?.cancel()
        job = null
        return true
    }

    companion object {
        private val instanceLazy: Lazy<AppListStore> = lazy { AppListStore() }
        private val logTag: String = TextDecoder.decode(byteArrayOf(), 57)
        fun getInstance(): AppListStore = instanceLazy.value
    }
}
