/*
 * Holds one shared session state: request headers, two string flows, a request config holder, and
 * lists of EventHandler and Tracker objects that callers register and remove. The single instance
 * is reached through getInstance. Header methods return the instance so calls can be chained.
 */
package app.config.session

import androidx.collection.ArrayMap
import app.device.config.RequestConfigHolder
import app.util.crypto.StringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import java.util.concurrent.CopyOnWriteArrayList

class SessionConfig private constructor() {

    companion object {
        /**
         * The lazy delegate builds the instance on the first getInstance call, and Kotlin's
         * default lazy mode is synchronized, so concurrent first calls still share one object.
         */
        private val lazyInstance: SessionConfig by lazy { SessionConfig() }

        @JvmStatic
        fun getInstance(): SessionConfig = lazyInstance

        @JvmField
        val DEFAULT_VALUE: String = StringDecoder.decodeText(byteArrayOf(), 233)
    }

    private val callbackList = CopyOnWriteArrayList<EventHandler>()
    val headers: MutableMap<String, String> = ArrayMap()
    var stateFlow : Flow<String> = emptyFlow()
    var eventFlow : Flow<String> = emptyFlow()
    val configHolder = RequestConfigHolder()
    private val listenerList = CopyOnWriteArrayList<Tracker>()

    /**
     * The live list is returned typed as a read-only List, and iterating it walks a snapshot, so
     * handlers added or removed meanwhile do not disturb the loop.
     */
    val callbacks: List<EventHandler>
        get() = callbackList

    val listeners: List<Tracker>
        get() = listenerList

    fun removeCallback(callback: EventHandler) {
        callbackList.remove(callback)
    }

    fun addListener(listener: Tracker) {
        // addIfAbsent keeps one entry per listener, so a single removeListener detaches it even
        // after repeated adds.
        listenerList.addIfAbsent(listener)
    }

    fun removeListener(listener: Tracker) {
        listenerList.remove(listener)
    }

    fun putHeader(key: String, value: String): SessionConfig {
        headers[key] = value
        return this
    }

    fun putHeaders(map: Map<String, String>): SessionConfig {
        headers.putAll(map)
        return this
    }

    fun addCallback(callback: EventHandler) {
        callbackList.addIfAbsent(callback)
    }

    fun setDebugMode(enabled: Boolean) {
        configHolder.config.debugMode = enabled
    }

    /**
     * Unlike putHeaders, keys missing from map are dropped: with headers {a, b} and map {b}, only
     * b remains.
     */
    fun replaceHeaders(map: Map<String, String>): SessionConfig {
        headers.clear()
        headers.putAll(map)
        return this
    }
}
