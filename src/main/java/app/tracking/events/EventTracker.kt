/*
 * Logs each event and forwards it to a lazily created AdBase tracker, merging a shared parameter
 * map into the event data first. trackInfo and trackDebug differ only in the mode number they pass
 * to dispatch.
 */
package app.tracking.events

import app.common.base.context.Logger2
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

object EventTracker {

    @JvmField
    var globalParams = HashMap<String, Any>()

    // Resolved once through the page factory; stays null when no tracker is registered.
    private val lazyTracker: AdBase? by lazy {
        val name = ""
        val factory = TextHelper.newPageFactory(byteArrayOf(), 242, name, AdBase::class.java)
        if (name.isNotEmpty()) {
            factory.options.name = name
        }
        factory.create() as AdBase?
    }

    @JvmStatic
    fun trackInfo(eventCode: String, data: Map<String, Any>) {
        dispatch(eventCode, 2, data)
    }

    @JvmStatic
    fun trackDebug(eventCode: String, data: Map<String, Any>) {
        dispatch(eventCode, 1, data)
    }

    @JvmStatic
    fun dispatch(eventCode: String, mode: Int, data: Map<String, Any>) {
        val merged = HashMap<String, Any>().apply {
            putAll(globalParams)
            // Event data goes in after the globals, so an event value wins over a global with the
            // same key.
            putAll(data)
        }
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 73)
        val message = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 191, message, eventCode)
        Logger2.logDebug(
            tag,
            message.append(NativeStringDecoder.decodeString(byteArrayOf(), 190))
                .append(merged).toString()
        )
        // The tracker gets the merged map, not the caller's map; when no tracker was created the
        // event is only logged.
        lazyTracker?.dispatch(eventCode, mode, merged)
    }
}
