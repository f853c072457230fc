/*
 * Sends fixed analytics events by two routes: some methods pass a decoded name straight to
 * AnalyticsReporter.sendMessage, others hand it to AnalyticsTracker.trackKey or trackAction, which
 * log it as a parameter value. Names come from decodeText or NativeStringDecoder.decode on every
 * call. The object has no fields, so calls may come in any order.
 */
package app.di.provider

import app.core.net.api.AnalyticsReporter
import app.di.provider.tracking.AnalyticsTracker
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * Reports fixed analytics events, either directly through [AnalyticsReporter]
 * or as parameterized events through [AnalyticsTracker].
 * Event names are stored encoded and decoded at call time.
 */
object EventReporter {

    fun reportEventOne() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 65))
    }

    fun reportEventTwo() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 105))
    }

    fun reportEventThree() {
        val m = decodeText(byteArrayOf(), 5)
        // The text becomes the value of trackKey's single parameter, not the event name; that
        // method logs it through EventParams.logParams.
        AnalyticsTracker.trackKey(m)
    }

    fun reportEventFour() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 96))
    }

    fun reportEventFive() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 64))
    }

    fun reportEventSix() {
        val m = decodeText(byteArrayOf(), 8)
        AnalyticsTracker.trackKey(m)
    }

    fun reportEventSeven() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 83))
    }

    fun reportEventEight() {
        val m = NativeStringDecoder.decode(byteArrayOf(), 69)
        // trackAction builds its map with EventParams.newParamsMapFor rather than newParamsMap.
        AnalyticsTracker.trackAction(m)
    }

    fun reportEventNine() {
        val m = decodeText(byteArrayOf(), 13)
        AnalyticsTracker.trackAction(m)
    }

    fun reportEventTen() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 182))
    }

    fun reportEventEleven() {
        val m = decodeText(byteArrayOf(), 217)
        AnalyticsTracker.trackKey(m)
    }

    fun reportEventTwelve() {
        val m = NativeStringDecoder.decode(byteArrayOf(), 82)
        AnalyticsTracker.trackKey(m)
    }

    fun reportEventThirteen() {
        val m = decodeText(byteArrayOf(), 137)
        AnalyticsTracker.trackKey(m)
    }

    /**
     * Reports the given text appended to a fixed prefix.
     */
    fun reportMessage(s: String) {
        val m = NativeStringDecoder.decode(byteArrayOf(), 191)
        // The caller's text follows the prefix directly, with no separator added.
        val full = m + s
        AnalyticsTracker.trackKey(full)
    }

    fun reportEventFourteen() {
        val m = NativeStringDecoder.decode(byteArrayOf(), 146)
        AnalyticsTracker.trackAction(m)
    }
}
