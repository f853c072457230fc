/*
 * Sends analytics events to MobclickAgent only while EventHub's loggingEnabled flag is set, and
 * every override checks that flag first. trackEvent flattens its params through mergeParams before
 * sending, and send posts the bare event ID.
 */
package app.analytics.umeng

import android.content.Context
import app.config.session.EventHub
import app.config.session.EventSender
import app.util.AppInfoUtils
import com.umeng.analytics.MobclickAgent

class UmengReporter : EventSender {
    override fun trackEvent(eventId: String, eventName: String, eventType: String, params: Map<String, Any>) {
        if (!isEnabled) return
        MobclickAgent.onEvent(context, eventId, mergeParams(params))
    }

    override fun send(eventId: String) {
        if (!isEnabled) return
        MobclickAgent.onEvent(context, eventId)
    }

    /**
     * The retry, batch and flush setters only check the flag and otherwise do nothing.
     */
    override fun setRetryLimit(retryLimit: Int) {
        if (!isEnabled) return
    }

    override fun setBatchSize(batchSize: Int) {
        if (!isEnabled) return
    }

    override fun setFlushInterval(intervalMs: Int) {
        if (!isEnabled) return
    }

    override fun mergeParams(params: Map<String, Any>, commonParams: MutableMap<String, String>?): Map<String, String> {
        return super.mergeParams(params, commonParams)
    }

    /**
     * Looked up from AppInfoUtils on every access rather than cached.
     */
    private val context: Context
        private get() = AppInfoUtils.getContext()
    val isEnabled: Boolean
        get() = EventHub.instance.loggingEnabled
}
