/*
 * Forwards analytics calls to the log service that LogServiceHolder.get() returns, which is looked
 * up again on every call rather than kept. An event report goes from reportEvent to dispatchEvent
 * to logMessage. The keyed form and the alias forms feed into that same path, and each integer
 * setter maps to one service callback.
 */
package app.core.net.api

import app.log.facade.LogServiceHolder
import app.util.crypto.text.codec.decodeText
import com.x.q.NativeStringDecoder

object AnalyticsReporter {

    @JvmStatic
    fun reportEvent(eventCode: String, extra: Map<String, String>) {
        dispatchEvent(eventCode, extra)
    }

    fun dispatchEvent(eventCode: String, extra: Map<String, String>) {
        // The extras are copied into a new HashMap, so later changes to the caller's map do not
        // reach the service.
        LogServiceHolder.get().logMessage(eventCode, HashMap(extra))
    }

    fun setUserType(value: Int) {
        LogServiceHolder.get().onEventCode(value)
    }

    fun setChannelCode(channelCode: Int) {
        LogServiceHolder.get().onEventStatus(channelCode)
    }

    fun sendMessage(message: String) {
        LogServiceHolder.get().send(message)
    }

    fun reportKeyedEvent(eventName: String, keyA: String, valueB: String, keyC: String) {
        // The three caller values are stored under keys decoded at call time, then sent through
        // reportEvent like any other event.
        val extra = HashMap<String, String>().apply {
            put(decodeText(byteArrayOf(), 20), keyA)
            put(NativeStringDecoder.decodeString(byteArrayOf(), 13), valueB)
            put(decodeText(byteArrayOf(), 101), keyC)
        }
        reportEvent(eventName, extra)
    }

    fun setAppLevel(level: Int) {
        LogServiceHolder.get().onEventSize(level)
    }

    // the forms the content events' tracker (app.analytics.lifecycle.LifecycleTracker) calls
    fun onEvent(eventCode: String, extra: Map<String, String>) = reportEvent(eventCode, extra)

    fun onNonFirebaseEvent(eventName: String, keyA: String, valueB: String, keyC: String) =
        reportKeyedEvent(eventName, keyA, valueB, keyC)

    fun sendEvent(message: String) = sendMessage(message)

}
