/*
 * Forwards events to SessionManager unless they are filtered out. An event is filtered when its
 * name is in the whitelist set or its type matches one of two fixed values; a filtered event only
 * gets a debug log, and only when EventHub is ready. send picks a type from the event name's
 * prefix and passes the event to trackEvent. Types that TrackerFacade treats as reserved also
 * trigger a flush. The three configuration setters do nothing.
 */
package app.net.model

import app.config.session.EventHub
import app.config.session.EventSender
import app.config.session.TrackerFacade
import app.logging2.debugLog
import app.text.builder.TextHelper
import app.util.crypto.Base64Xor as Base64XorKt
import com.x.q.NativeStringDecoder

class EventReporter : EventSender {

    /**
     * Names are matched exactly against the first argument of isWhitelisted, which is the event
     * name.
     */
    val whitelist = hashSetOf<String>()

    override fun trackEvent(reserved: String, type: String, activityName: String, extras: Map<String, Any>) {
        if (isWhitelisted(reserved, type, activityName)) {
            if (EventHub.instance.ready)
                ReportChannel.debugLog(
                    Base64XorKt.decode(byteArrayOf(), 164),
                    TextHelper.appendDecoded(byteArrayOf(), 140, StringBuilder(), reserved)
                )
            // Filtered events return here, so SessionManager never receives them.
            return
        }
        SessionManager.instance.trackEvent(reserved, activityName, extras)
        // The flush comes after the event is tracked, and only for reserved types.
        if (TrackerFacade.isReservedName(type)) {
            SessionManager.instance.flush()
        }
    }

    override fun send(event: String) {
        // The event type is derived from the prefix of the event name
        val type = if (event.startsWith(NativeStringDecoder.decode(byteArrayOf(), 181))) NativeStringDecoder.decode(byteArrayOf(), 16) else NativeStringDecoder.decode(byteArrayOf(), 184)
        // This is the same filter as trackEvent, but it uses the type picked above and an empty
        // activity name.
        if (isWhitelisted(event, type, "")) {
            if (EventHub.instance.ready)
                ReportChannel.debugLog(
                    NativeStringDecoder.decode(byteArrayOf(), 182),
                    TextHelper.appendDecoded(byteArrayOf(), 140, StringBuilder(), event)
                )
            return
        }
        // The event is passed again with an empty type, so trackEvent's filter checks the
        // whitelist and an empty type, not the type picked above.
        trackEvent(event, "", Base64XorKt.decode(byteArrayOf(), 71), emptyMap())
    }

    override fun flush() {
        SessionManager.instance.flush()
    }

    override fun setFlushInterval(interval: Int) {}
    override fun setBatchSize(size: Int) {}
    override fun setRetryLimit(count: Int) {}

    // True for events that are skipped instead of being reported
    fun isWhitelisted(event: String, type: String, activityName: String) = event in whitelist || type == Base64XorKt.decode(byteArrayOf(), 134) || type == Base64XorKt.decode(byteArrayOf(), 70)

    companion object {
        @JvmStatic
        val instance = EventReporter()

        // Each call builds a separate reporter with its own empty whitelist, apart from instance.
        @JvmStatic
        fun newInstance() = EventReporter()
    }
}
