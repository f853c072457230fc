/*
 * Collects ad and SDK analytics by naming, enriching and forwarding parameter maps built from
 * KeyValueFilter inputs. Tracked events go to TrackerFacade, and debug-mode reports go to
 * EventDispatcher. initialize registers EventStore on the event hub once, guarded by an atomic
 * flag, and adds an EventListener2 callback on SessionConfig. EventListener2 adds cached device
 * info, the session id and usage-snapshot values to each event's map. EventStore counts selected
 * events in an MMKV store and can enable AppBootstrap when those counts reach certain values.
 * deviceInfo and sessionClock are object-wide state shared by all calls.
 */
package app.ads.loader.store

import ad.space.AdState
import ad.space.EventBuilder
import ad.space.KeyValueFilter
import ad.space.RequestParams
import ad.space.SimpleParams
import ads.config.core.AdConfig
import app.ads.sdk.core.config.loader.AdLoader
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.config.session.EventHub as Analytics
import app.config.session.EventDispatcher
import app.config.session.EventHandler
import app.config.session.EventLogger
import app.config.session.EventSender
import app.config.session.SessionConfig
import app.config.session.TrackerFacade
import app.coroutines.AtomicFlag
import app.rules.parse.UsageTracker
import app.sequence.store.AppBootstrap
import app.storage.MmkvStore
import app.text.builder.TextHelper
import app.time.sync.DayTimeUtils
import app.time.sync.TimeSyncStore
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AnalyticsTracker {
    /**
     * Filled by loadDeviceInfo on the first deferred log; an empty map is what triggers that load.
     */
    private var deviceInfo: Map<String, String> = emptyMap()

    /**
     * Holds the last positive time offset and its text form; the setter re-formats only when the
     * value actually changes, so repeating the same timestamp does no formatting work.
     */
    private val sessionClock = object {
        var timestamp = 0L
            set(value) {
                if (field != value) {
                    field = value
                    formatTimestamp()
                }
            }

        var formatted = ""

        // A new SimpleDateFormat is built on each call because that class is not thread-safe; the
        // lock serialises the write to formatted.
        fun formatTimestamp() {
            synchronized(this) {
                formatted = SimpleDateFormat(NativeStringDecoder.decode(byteArrayOf(), 27), Locale.getDefault())
                    .format(Date(timestamp))
            }
        }
    }

    /**
     * Read from UsageTracker on every access rather than captured once.
     */
    private val sessionId: String
        get() = UsageTracker.instance.getLastResult()

    private val eventStore = EventStore()

    // ===================== Вспомогательные методы =====================

    private fun MutableMap<String, Any>.addSessionParams() {
        // Used by EventListener2 to add the snapshot's today sum and today peak to an event map.
        // Only a positive offset from TimeSyncStore updates sessionClock; zero or negative offsets
        // leave the clock as it was.
        val snapshot = UsageTracker.instance.createSnapshot(false)
        val timeSync = TimeSyncStore
        val timestamp = timeSync.resolveOffset()
        if (timestamp > 0) {
            sessionClock.timestamp = timestamp
            DayTimeUtils.checkSameDay(timestamp).first
        }
        val ints = timeSync.getSyncCount()
        put(decodeText(byteArrayOf(), 222), snapshot.todaySum)
        put(decodeText(byteArrayOf(), 23), snapshot.todayPeak)
    }

    /**
     * Three entries: the bootstrap port as text plus two decoded constant values; the whole map is
     * replaced on each call.
     */
    private fun loadDeviceInfo() {
        deviceInfo = arrayMapOf(
            decodeText(byteArrayOf(), 189) to AppBootstrap.getPort().toString(),
            decodeText(byteArrayOf(), 174) to NativeStringDecoder.decode(byteArrayOf(), 165),
            decodeText(byteArrayOf(), 130) to decodeText(byteArrayOf(), 242)
    )
    }

    /**
     * Writes into the caller's map in place, overwriting any existing entries under the two keys.
     */
    fun addCodeParams(code: Int, message: String, params: MutableMap<String, Any>) {
        params.put(NativeStringDecoder.decode(byteArrayOf(), 127), code.toString())
        params.put(decodeText(byteArrayOf(), 185), message)
    }

    /**
     * Returns a new three-entry map; codeAsString is stored as given and is not checked against
     * code.
     */
    fun codeParams(code: Int, message: String, codeAsString: String): ArrayMap<String, String> {
        return arrayMapOf(
            NativeStringDecoder.decode(byteArrayOf(), 119) to code.toString(),
            decodeText(byteArrayOf(), 34) to message,
            decodeText(byteArrayOf(), 230) to codeAsString
        )
    }

    fun trackSdkEvent(
        sessionId: String,
        event: String,
        params: Map<String, Any>
    ) {
        // The third argument depends on whether the event name is reserved, so reserved and
        // ordinary names carry different decoded tags.
        TrackerFacade.trackEvent(
            sessionId,
            event,
            if (TrackerFacade.isReservedName(event)) decodeText(byteArrayOf(), 211)
            else NativeStringDecoder.decode(byteArrayOf(), 93),
            params
        )
    }

    // ===================== Публичные методы =====================

    fun trackScreen(screenName: String) {
        // The screen name fills the first argument of trackEvent, with two fixed decoded strings
        // and no parameters.
        TrackerFacade.trackEvent(
            screenName,
            decodeText(byteArrayOf(), 27),
            decodeText(byteArrayOf(), 18),
            emptyMap()
        )
    }

    /**
     * Only a KeyValueFilter adds entries, which it writes into the new map; any other input yields
     * an empty mutable map.
     */
    fun toParamMap(params: Any): MutableMap<String, Any> {
        val map = ArrayMap<String, Any>()
        when (params) {
            is KeyValueFilter -> params.filter(map)
        }
        return map
    }

    fun resolveEventName(params: Any, defaultValue: String): String {
        when (params) {
            is Map<*, *> -> params[decodeText(byteArrayOf(), 210)]?.toString()
            is AdLoader -> params.valueAndSource.second
            is RequestParams -> params.getFallback()
            is SimpleParams -> params.code
            is EventBuilder -> params.params.toString()
            else -> decodeText(byteArrayOf(), 57)
        }
        // The returned name is built by TextHelper.appendDecoded from a fresh builder and
        // defaultValue.
        return TextHelper.appendDecoded(byteArrayOf(), 191, StringBuilder(), defaultValue)
    }

    /**
     * Maps an owner to one of four decoded labels: null owner, RESUMED, DESTROYED, and any other
     * state such as CREATED or STARTED.
     */
    fun getLifecycleState(owner: LifecycleOwner?): String {
        return if (owner == null) {
            NativeStringDecoder.decode(byteArrayOf(), 32)
        } else {
            val state = owner.lifecycle.currentState
            // isAtLeast(RESUMED) matches only RESUMED, since it is the highest lifecycle state.
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                decodeText(byteArrayOf(), 102)
            } else {
                if (state == Lifecycle.State.DESTROYED) decodeText(byteArrayOf(), 64) else decodeText(byteArrayOf(), 241)
            }
        }
    }

    fun trackEvenWithTemperature(
        code: KeyValueFilter,
        eventName: String,
        temperature: String = "",
        additionalParams: Map<String, Any> = emptyMap()
    ) {
        // The resolved name is sent in the sessionId slot of trackSdkEvent, while the event
        // argument is a fixed decoded string.
        val eventType = resolveEventName(code, eventName)
        val params = toParamMap(code)

        if (additionalParams.isNotEmpty()) {
            params.putAll(additionalParams)
        }

        // An empty temperature, the default, adds no key.
        if (temperature.isNotEmpty()) {
            params.put(NativeStringDecoder.decode(byteArrayOf(), 47), temperature)
        }
        // Because extras are applied again after the temperature, an extra under the temperature
        // key replaces the temperature value.
        if (additionalParams.isNotEmpty()) {
            params.putAll(additionalParams)
        }

        trackSdkEvent(
            sessionId = eventType,
            event = decodeText(byteArrayOf(), 77),
            params = params
        )
    }

    fun dispatchEvent(
        code: KeyValueFilter,
        eventType: AdState,
        eventBuilder: EventBuilder? = null,
        additionalParams: Map<String, Any> = emptyMap()
    ) {
        // Chosen by ordinal, so reordering AdState's constants changes which states are tracked.
        // Ordinals 5, 6 and 7 are tracked here, and ordinal 6 is also reported below.
        val event = when (eventType.ordinal) {
            5 -> NativeStringDecoder.decode(byteArrayOf(), 197)
            6 -> NativeStringDecoder.decode(byteArrayOf(), 193)
            7 -> decodeText(byteArrayOf(), 222)
            else -> null
        }
        // The builder's label, or empty when there is no builder, is used both as the temperature
        // and as the EventReporter subject.
        val subject = eventBuilder?.label ?: ""

        event?.let {
            trackEvenWithTemperature(code, it, subject, additionalParams)
        }

        // Отдельные типы событий дополнительно передаются в AdEventReporter.
        when (eventType.ordinal) {
            // For ordinals 6, 8, 9, 10 and 11, code must be an AdLoader, or the cast throws
            // ClassCastException.
            6 -> EventReporter.reportShare(code as AdLoader, subject)
            8 -> EventReporter.reportAction(code as AdLoader, subject)
            9 -> EventReporter.reportError(code as AdLoader, subject)

            10 -> EventReporter.reportSearch(code as AdLoader, subject)
            11 -> EventReporter.reportPayment(code as AdLoader, subject)

            else -> {
            }
        }
    }

    fun reportEvent(code: KeyValueFilter, eventType: AdState) {
        // Nothing is reported outside the hub's debug mode, and only ordinals 1, 3, 4, 5, 6 and 8
        // map to an event name; other states are dropped.
        if (!Analytics.instance.debugMode) return
        val event = when (eventType.ordinal) {
            1 -> decodeText(byteArrayOf(), 187)
            3 -> NativeStringDecoder.decode(byteArrayOf(), 195)
            4 -> decodeText(byteArrayOf(), 98)
            5 -> NativeStringDecoder.decode(byteArrayOf(), 20)
            6 -> NativeStringDecoder.decode(byteArrayOf(), 29)

            8 -> decodeText(byteArrayOf(), 166)

            else -> null
        }

        if (!event.isNullOrEmpty()) {
            val params = ArrayMap<String, Any>()
            code.filter(params)

            // Значение по умолчанию, если ключ не задан
            if (!params.containsKey(decodeText(byteArrayOf(), 182))) {
                params.put(decodeText(byteArrayOf(), 160), decodeText(byteArrayOf(), 12))
            }

            // The numeric state code is stored as text and overrides any value the filter wrote
            // under that key.
            params.put(NativeStringDecoder.decode(byteArrayOf(), 39), eventType.getStateCode().toString())

            val dispatcher = EventDispatcher.instance
            // mergeParams receives an empty HashMap presized to the parameter count, and its
            // result is cast to HashMap<String, String> before tracking.
            val merged = TrackerFacade.mergeParams(params, HashMap<String, String>(params.size))
            dispatcher.track(event, merged as HashMap<String, String>)

            params.clear()
        }
    }

    // ===================== Инициализация =====================

    fun initialize() {
        // trySet succeeds only on the first call, so the hub listener is added once; a new
        // EventListener2 is registered on SessionConfig on every call.
        if (eventStore.eventStore.trySet()) {
            Analytics.instance.addListener(eventStore)
        }
        SessionConfig.getInstance().addCallback(EventListener2())
    }

    // ===================== Внутренние классы =====================

    class EventListener2 : EventLogger, EventHandler {

        // The hub hands each event's own parameter map to its callbacks before its listeners get it
        @Suppress("UNCHECKED_CAST")
        override fun onEvent(type: String, eventName: String, eventLabel: String, params: Map<String, Any>) =
            logEventDeferred(type, eventName, eventLabel, params as MutableMap<String, Any>)

        /**
         * Enriches the event's map in place, so callers must pass a mutable map. Device info goes
         * in first, then the session id, then the usage values from addSessionParams.
         */
        override fun logEventDeferred(
            eventName: String,
            sessionId: String,
            additionalData: String,
            additionalParams: MutableMap<String, Any>
        ) {
            // Emptiness is checked before the lock, so threads that log their first events at the
            // same time may each load device info; a second load just replaces the map.
            if (deviceInfo.isEmpty()) {
                synchronized(this) {
                    loadDeviceInfo()
                }
            }
            additionalParams.putAll(deviceInfo)
            additionalParams.putAll(additionalParams)
            // Written after device info, so the session id wins over a device-info entry with the
            // same key.
            additionalParams.put(decodeText(byteArrayOf(), 197), sessionId)
            additionalParams.addSessionParams()
        }

        /**
         * Clears the map only when it is an ArrayMap; other map types are left untouched.
         */
        override fun logEvent(
            sessionId: String,
            eventName: String,
            entitlement: String,
            params: MutableMap<String, Any>
        ) {
            (params as? ArrayMap)?.clear()
        }
    }

    /**
     * Hub listener that counts events in MMKV and may enable AppBootstrap on some counts; the
     * three configuration setters below do nothing.
     */
    class EventStore : EventSender {
        // Флаг однократной регистрации слушателя
        val eventStore = AtomicFlag()
        // Хранилище счётчиков
        val counterStore = MmkvStore.getInstance()

        // Ключи счётчиков по названиям событий
        val eventNames = listOf<String>().associateWithTo(HashMap<String, String>()) {
            // Each value is a decoded prefix joined to the event name. Because the source list is
            // empty, this map and keyPrefixes hold nothing, so countEvent returns at its first
            // check.
            NativeStringDecoder.decode(byteArrayOf(), 149) + it
        }
        // Префиксы названий событий
        val keyPrefixes = listOf<String>()

        override fun setFlushInterval(intervalMs: Int) {
        }

        override fun setBatchSize(batchSize: Int) {
        }

        override fun setRetryLimit(maxRetries: Int) {
        }

        override fun trackEvent(
            eventType: String,
            userId: String,
            screen: String,
            params: Map<String, Any>
        ) {
            // Only the event type and params take part in counting; userId and screen are ignored.
            countEvent(eventType, params)
        }

        override fun send(eventName: String) {
            // Plain sends are counted with no attributes, so the attribute-based branch below can
            // never match them.
            countEvent(eventName, emptyMap())
        }

        private fun countEvent(event: String, attributes: Map<String, Any>) {
            val eventTotalKey = eventNames[event]
            val eventSessionKey = keyPrefixes.firstOrNull { event.startsWith(it) }
            // Events with neither a total key nor a matching prefix are ignored without any store
            // writes.
            if (eventTotalKey.isNullOrEmpty() && eventSessionKey.isNullOrEmpty()) return
            val totalCount = if (!eventTotalKey.isNullOrEmpty()) {
                // Example: a stored 2 becomes 3, which is saved and returned as totalCount; events
                // without a total key use 0.
                val updated = counterStore.getInt(eventTotalKey, 0) + 1
                counterStore.putInt(eventTotalKey, updated)
                updated
            } else 0
            var storeCopy = when (event) {
                // This branch decides true only on the very first occurrence, when totalCount is
                // 1.
                NativeStringDecoder.decode(byteArrayOf(), 177) -> if (totalCount == 1) {
                    PreferenceFunction.isFlagSet(NativeStringDecoder.decode(byteArrayOf(), 49))
                    true
                } else false

                // This branch applies only when the attribute value equals a decoded constant.
                decodeText(byteArrayOf(), 137) -> if (attributes[decodeText(byteArrayOf(), 153)] ==
                    NativeStringDecoder.decode(byteArrayOf(), 151)
                ) {
                    setStopCount(getActiveCount() + 1)
                    if (getActiveCount() == 1) {
                        PreferenceFunction.isFlagSet(NativeStringDecoder.decode(byteArrayOf(), 239))
                        true
                    } else false
                } else false

                // After at least one counted occurrence, a session count of 0 gives true and bumps
                // the pause counter; otherwise the flag's value decides.
                decodeText(byteArrayOf(), 231) -> if (totalCount >= 1) {
                    val flagSet = PreferenceFunction.isFlagSet(NativeStringDecoder.decode(byteArrayOf(), 106))
                    if (getSessionCount() == 0) {
                        setPauseCount(getSessionCount() + 1)
                        true
                    } else flagSet
                } else false

                else -> false
            }
            // A matching prefix together with a set flag forces true, whatever the name-based
            // branch decided.
            storeCopy = if (!eventSessionKey.isNullOrEmpty()
                && event.startsWith(eventSessionKey)
                && PreferenceFunction.isFlagSet(NativeStringDecoder.decode(byteArrayOf(), 69))
            ) true else storeCopy
            // AppBootstrap is enabled only when the decision is true and AdConfig has a callback
            // set.
            if (storeCopy && AdConfig.getInstance().callback != null) {
                AppBootstrap.setEnabled(true)
            }
        }

        // ================= Методы сохранения счётчиков =================

        fun setLaunchCount(count: Int) {
            counterStore.putInt(NativeStringDecoder.decode(byteArrayOf(), 124), count)
        }

        /**
         * Each getter reads one int key and returns 0 when that key was never written.
         */
        fun getSessionCount(): Int = counterStore.getInt(NativeStringDecoder.decode(byteArrayOf(), 43), 0)

        fun getResumeCount(): Int = counterStore.getInt(decodeText(byteArrayOf(), 57), 0)

        fun getTotalCount(): Int = counterStore.getInt(NativeStringDecoder.decode(byteArrayOf(), 138), 0)

        fun getActiveCount(): Int = counterStore.getInt(decodeText(byteArrayOf(), 176), 0)

        fun setActiveCount(value: Int) {
            counterStore.putInt(NativeStringDecoder.decode(byteArrayOf(), 183), value)
        }

        fun setPauseCount(count: Int) {
            counterStore.putInt(NativeStringDecoder.decode(byteArrayOf(), 251), count)
        }

        fun setStopCount(time: Int) {
            counterStore.putInt(NativeStringDecoder.decode(byteArrayOf(), 121), time)
        }

        fun getSessionTimeout(): Int {
            return counterStore.getInt(decodeText(byteArrayOf(), 13), 0)
        }
    }
}
