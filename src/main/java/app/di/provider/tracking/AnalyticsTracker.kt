package app.di.provider.tracking

import android.content.Context
import app.core.net.api.AnalyticsReporter
import app.core.viewmodel.AppContextHolder
import app.util.crypto.decodeText
import app.util.events.params.EventParams
import com.x.q.NativeStringDecoder

/**
 * Singleton object for analytics tracking.
 * Sends plain events through [AnalyticsReporter], and events with a parameter map
 * built by [EventParams]; event names and parameter keys are stored encoded.
 */
object AnalyticsTracker {

    private val context: Context
        get() = AppContextHolder.getContext()

    fun trackEventOne() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 250))
    }

    fun trackEventTwo() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 44))
    }

    fun trackEventThree() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 157))
    }

    /**
     * Sends an event whose parameters carry both [key] and [value].
     */
    fun trackPair(key: String, value: String?) {
        val map = EventParams.newParamsMap(byteArrayOf(), 250, value)
        map.put(NativeStringDecoder.decode(byteArrayOf(), 170), key)
        map.put(decodeText(byteArrayOf(), 209), value)
        EventParams.reportParams(byteArrayOf(), 248, AnalyticsReporter, map)
    }

    fun trackEventFive() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 89))
    }

    fun trackEventSix() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 243))
    }

    /**
     * Sends an event with [screenName] as its single parameter.
     */
    fun trackValue(screenName: String?) {
        val map = EventParams.newParamsMap(byteArrayOf(), 77, screenName)
        map.put(NativeStringDecoder.decode(byteArrayOf(), 213), screenName)
        EventParams.logParams(byteArrayOf(), 168, AnalyticsReporter, map)
    }

    /**
     * Sends an event with [method] as its single parameter.
     */
    fun trackTagged(method: String?) {
        val map = EventParams.newParamsMapFor(byteArrayOf(), 113, method)
        map.put(decodeText(byteArrayOf(), 115), method)
        EventParams.logParams(byteArrayOf(), 206, AnalyticsReporter, map)
    }

    /**
     * Sends an event with [planName] as its single parameter.
     */
    fun trackKey(planName: String?) {
        val map = EventParams.newParamsMap(byteArrayOf(), 203, planName)
        map.put(decodeText(byteArrayOf(), 27), planName)
        EventParams.logParams(byteArrayOf(), 107, AnalyticsReporter, map)
    }

    fun trackEventTen() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 206))
    }

    fun trackEventEleven() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 105))
    }

    /**
     * Sends an event with [featureName] as its single parameter.
     */
    fun trackAction(featureName: String?) {
        val map = EventParams.newParamsMapFor(byteArrayOf(), 50, featureName)
        map.put(NativeStringDecoder.decode(byteArrayOf(), 211), featureName)
        EventParams.logParams(byteArrayOf(), 23, AnalyticsReporter, map)
    }

    fun trackEventTwelve() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 229))
    }

    /**
     * Sends an event with [query] as its single parameter.
     */
    fun trackEntry(query: String?) {
        val map = EventParams.newParamsMap(byteArrayOf(), 106, query)
        map.put(NativeStringDecoder.decode(byteArrayOf(), 95), query)
        EventParams.logParams(byteArrayOf(), 137, AnalyticsReporter, map)
    }

    /**
     * Sends an event with [stage] as its single parameter.
     */
    fun trackCode(stage: String?) {
        val map = EventParams.newParamsMap(byteArrayOf(), 64, stage)
        map.put(decodeText(byteArrayOf(), 2), stage)
        EventParams.reportParams(byteArrayOf(), 173, AnalyticsReporter, map)
    }

    fun trackEventThirteen() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 16))
    }

    /** The charge result dialog was shown. */
    fun trackDialogShown() {
        AnalyticsReporter.sendMessage("charge_result_dialog_shown")
    }
}
