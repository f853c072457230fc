/*
 * Filters tracked events and passes the rest to EventHandler through a lazily created singleton.
 * trackEvent first drops ignored events. It then asks the handler whether it accepts the category,
 * logs that category through SettingsStore, and finally hands over the full event.
 */
package analytics.session

import app.config.session.EventSender
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class EventTracker private constructor() : EventSender {
    private val ignoredEvents = hashSetOf<String>()

    companion object {
        @JvmStatic
        private val lazyInstance = lazy { EventTracker() }

        @JvmStatic fun getInstance(): EventTracker = lazyInstance.value
    }

    /**
     * An event is skipped when its category is in ignoredEvents or its action equals either of two
     * decoded values; the label is not checked.
     */
    private fun isIgnored(category: String, action: String, label: String): Boolean {
        if (ignoredEvents.contains(category)) return true
        if (action == NativeStringDecoder.decodeString(byteArrayOf(), 251)) return true
        if (action == decodeText(byteArrayOf(), 166)) return true
        return false
    }

    override fun trackEvent(category: String, action: String, label: String, params: Map<String, Any>) {
        if (isIgnored(category, action, label)) return

        val handler = EventHandler
        if (!handler.canHandle(category)) return

        SettingsStore.log(
            decodeText(byteArrayOf(), 172),
            TextHelper.joinDecoded(byteArrayOf(), 24, StringBuilder(), category, ']')
        )
        handler.handle(category, action, label, params)
    }

    override fun setBatchSize(size: Int) {}
    override fun setRetryLimit(limit: Int) {}
    override fun setFlushInterval(intervalMs: Int) {}
    override fun send(path: String) {}
}
