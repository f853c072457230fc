/*
 * Gathers the app's analytics events as methods that feed AnalyticsReporter, either directly or
 * through EventParams. A no-argument event makes one call to NativeStringDecoder.decodeString or
 * decodeText and passes the result to AnalyticsReporter.sendMessage. An event with arguments runs
 * in a fixed order. It gets a map from EventParams.buildParams or prepareParams, writes each
 * argument under a key from one of the two decoders, then passes the reporter and the filled map
 * to EventParams.reportParams or submitParams. The methods keep no state between calls, so they
 * may be called in any order. The last five events use literal names instead of decoder calls.
 */
package analytics.events

import android.content.Context

import app.core.net.api.AnalyticsReporter
import app.core.viewmodel.AppContextHolder
import app.util.crypto.text.codec.decodeText
import app.util.events.params.EventParams
import com.x.q.NativeStringDecoder

/**
 * Analytics events. Each event either sends a single encoded string through [AnalyticsReporter],
 * or builds a parameter map under encoded keys and hands it over together with the reporter.
 */
object AnalyticsEvents {

    // Application context; none of the events below use it.
    private val context: Context get() = AppContextHolder.appContext

    /**
     * Every single-value event follows the same three steps: the builder receives the value, the
     * value is then stored under a second key, and only afterwards is the map given to a sender.
     * Sending before the assignment would hand over only what the builder itself put in the map.
     */
    fun sendEventValue01(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 236, v)
        // v may be null and is stored unchanged; this assignment compiles only because the map
        // returned by the builder accepts nullable values.
        map[NativeStringDecoder.decodeString(byteArrayOf(), 182)] = v
        // The sender receives the AnalyticsReporter object itself rather than a message, so which
        // reporter call finally runs is decided inside EventParams.
        EventParams.reportParams(byteArrayOf(), 214, AnalyticsReporter, map)
    }

    fun sendEventValue02(v: String?) {
        // Same steps as sendEventValue01, but with prepareParams as the builder and decodeText
        // producing the key; every event fixes its own builder, key source, sender and numbers.
        val map = EventParams.prepareParams(byteArrayOf(), 227, v)
        map[decodeText(byteArrayOf(), 84)] = v
        EventParams.reportParams(byteArrayOf(), 206, AnalyticsReporter, map)
    }

    fun sendEventValue03(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 151, v)
        map[decodeText(byteArrayOf(), 28)] = v
        // Ends with submitParams instead of reportParams, the other sender used throughout this
        // object.
        EventParams.submitParams(byteArrayOf(), 26, AnalyticsReporter, map)
    }

    fun sendEventNoData01() {
        // The whole event is the string returned here; no map is built and EventParams is not
        // involved.
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 29))
    }

    fun sendEventNoData02() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 139))
    }

    fun sendEventValue04(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 138, v)
        map[decodeText(byteArrayOf(), 197)] = v
        EventParams.submitParams(byteArrayOf(), 73, AnalyticsReporter, map)
    }

    fun sendEventValue05(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 126, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 89)] = v
        EventParams.submitParams(byteArrayOf(), 218, AnalyticsReporter, map)
    }

    fun sendEventNoData03() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 102))
    }

    fun sendEventValue06(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 176, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 127)] = v
        EventParams.submitParams(byteArrayOf(), 48, AnalyticsReporter, map)
    }

    fun sendEventPair01(valX: String, valY: String?) {
        // In every two-argument event, only the second, nullable argument is handed to the
        // builder; valX reaches the report solely through the key set on the next line.
        val map = EventParams.buildParams(byteArrayOf(), 132, valY)
        map[decodeText(byteArrayOf(), 93)] = valX
        map[NativeStringDecoder.decodeString(byteArrayOf(), 24)] = valY
        EventParams.submitParams(byteArrayOf(), 241, AnalyticsReporter, map)
    }

    fun sendEventQuad01(modelX: String, serialXA: String, serialXB: String, serialYA: String?) {
        // Four arguments go under four keys, two from each decoder; serialYA, the only nullable
        // one, is also the argument passed to buildParams.
        val map = EventParams.buildParams(byteArrayOf(), 121, serialYA)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 167)] = modelX
        map[NativeStringDecoder.decodeString(byteArrayOf(), 39)] = serialXA
        map[decodeText(byteArrayOf(), 16)] = serialXB
        map[decodeText(byteArrayOf(), 17)] = serialYA
        EventParams.submitParams(byteArrayOf(), 159, AnalyticsReporter, map)
    }

    fun sendEventNoData04() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 107))
    }

    fun sendEventNoData05() {
        // decodeText with 84 is also the key call of sendEventValue02; here its result is the
        // entire message.
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 84))
    }

    fun sendEventNoData06() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 20))
    }

    fun sendEventPair02(brand: String, manufacturer: String?) {
        // brand must be non-null and is stored only under its own key, while manufacturer may be
        // null and is both given to prepareParams and stored.
        val map = EventParams.prepareParams(byteArrayOf(), 149, manufacturer)
        map[decodeText(byteArrayOf(), 40)] = brand
        map[decodeText(byteArrayOf(), 200)] = manufacturer
        EventParams.submitParams(byteArrayOf(), 141, AnalyticsReporter, map)
    }

    fun sendEventNoData07() {
        AnalyticsReporter.sendMessage(
            NativeStringDecoder.decodeString(byteArrayOf(), 148)
        )
    }

    fun sendEventValue07(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 144, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 33)] = v
        EventParams.submitParams(byteArrayOf(), 117, AnalyticsReporter, map)
    }

    fun sendEventValue08(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 48, v)
        map[decodeText(byteArrayOf(), 89)] = v
        EventParams.reportParams(byteArrayOf(), 209, AnalyticsReporter, map)
    }

    fun sendEventNoData08() {
        // Calls decodeString with exactly the arguments that sendEventNoData04 uses.
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 107))
    }

    fun sendEventNoData09() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 137))
    }

    fun sendEventPair03(trigger: String, level: String?) {
        // trigger must be non-null and is stored only under the decodeString key; level is given
        // to buildParams and also stored under the decodeText key.
        val map = EventParams.buildParams(byteArrayOf(), 178, level)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 146)] = trigger
        map[decodeText(byteArrayOf(), 118)] = level
        EventParams.reportParams(byteArrayOf(), 25, AnalyticsReporter, map)
    }

    fun sendEventPair04(keyA: String, keyB: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 45, keyB)
        map[decodeText(byteArrayOf(), 99)] = keyA
        map[decodeText(byteArrayOf(), 253)] = keyB
        EventParams.reportParams(byteArrayOf(), 99, AnalyticsReporter, map)
    }

    fun sendEventPair05(fieldA: String, fieldB: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 231, fieldB)
        map[decodeText(byteArrayOf(), 160)] = fieldA
        map[decodeText(byteArrayOf(), 76)] = fieldB
        EventParams.submitParams(byteArrayOf(), 199, AnalyticsReporter, map)
    }

    fun sendEventNoData10() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 36))
    }

    fun sendEventNoData11() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 132))
    }

    fun sendEventValue09(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 32, v)
        map[decodeText(byteArrayOf(), 201)] = v
        EventParams.reportParams(byteArrayOf(), 62, AnalyticsReporter, map)
    }

    fun sendEventNoData12() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 196))
    }

    fun sendEventValue10(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 70, v)
        map[decodeText(byteArrayOf(), 0)] = v
        EventParams.reportParams(byteArrayOf(), 13, AnalyticsReporter, map)
    }

    fun sendEventNoData13() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 241))
    }

    fun sendEventValue11(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 164, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 230)] = v
        EventParams.reportParams(byteArrayOf(), 43, AnalyticsReporter, map)
    }

    fun sendEventNoData14() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 177))
    }

    fun sendEventNoData15() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 234))
    }

    fun sendEventNoData16() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 250))
    }

    fun sendEventValue12(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 194, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 15)] = v
        EventParams.submitParams(byteArrayOf(), 121, AnalyticsReporter, map)
    }

    fun sendEventValue13(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 135, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 78)] = v
        EventParams.reportParams(byteArrayOf(), 148, AnalyticsReporter, map)
    }

    fun sendEventNoData17() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 51))
    }

    fun sendEventNoData18() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 27))
    }

    fun sendEventPair06(brand: String, model: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 51, model)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 25)] = brand
        map[decodeText(byteArrayOf(), 30)] = model
        EventParams.submitParams(byteArrayOf(), 13, AnalyticsReporter, map)
    }

    fun sendEventNoData19() {
        // decodeString with 24 is also the second key call of sendEventPair01; here its result is
        // sent alone as the message.
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 24))
    }

    fun sendEventValue14(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 192, v)
        map[decodeText(byteArrayOf(), 12)] = v
        EventParams.submitParams(byteArrayOf(), 152, AnalyticsReporter, map)
    }

    fun sendEventNoData20() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 79))
    }

    fun sendEventValue15(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 19, v)
        map[decodeText(byteArrayOf(), 131)] = v
        EventParams.submitParams(byteArrayOf(), 49, AnalyticsReporter, map)
    }

    fun sendEventPair07(imei: String, androidId: String?) {
        // imei must be non-null and androidId may be null; only androidId is given to
        // prepareParams, and both are stored under their own keys before submitParams runs.
        val map = EventParams.prepareParams(byteArrayOf(), 194, androidId)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 181)] = imei
        map[decodeText(byteArrayOf(), 70)] = androidId
        EventParams.submitParams(byteArrayOf(), 223, AnalyticsReporter, map)
    }

    fun sendEventValue16(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 249, v)
        map[decodeText(byteArrayOf(), 229)] = v
        EventParams.reportParams(byteArrayOf(), 10, AnalyticsReporter, map)
    }

    fun sendEventNoData21() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 62))
    }

    fun sendEventValue17(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 155, v)
        map[decodeText(byteArrayOf(), 254)] = v
        EventParams.reportParams(byteArrayOf(), 93, AnalyticsReporter, map)
    }

    fun sendEventValue18(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 65, v)
        map[decodeText(byteArrayOf(), 216)] = v
        EventParams.submitParams(byteArrayOf(), 135, AnalyticsReporter, map)
    }

    fun sendEventPair08(pkg: String, version: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 239, version)
        map[decodeText(byteArrayOf(), 25)] = pkg
        map[decodeText(byteArrayOf(), 1)] = version
        EventParams.submitParams(byteArrayOf(), 41, AnalyticsReporter, map)
    }

    fun sendEventValue19(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 186, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 34)] = v
        EventParams.reportParams(byteArrayOf(), 82, AnalyticsReporter, map)
    }

    fun sendEventValue20(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 219, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 66)] = v
        EventParams.reportParams(byteArrayOf(), 169, AnalyticsReporter, map)
    }

    fun sendEventValue21(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 83, v)
        map[decodeText(byteArrayOf(), 97)] = v
        EventParams.reportParams(byteArrayOf(), 247, AnalyticsReporter, map)
    }

    fun sendEventNoData22() {
        // Its message comes from decodeText with 70, the same call sendEventPair07 uses for the
        // androidId key.
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 70))
    }

    fun sendEventValue22(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 67, v)
        map[decodeText(byteArrayOf(), 227)] = v
        EventParams.reportParams(byteArrayOf(), 252, AnalyticsReporter, map)
    }

    fun sendEventNoData23() {
        // decodeText with 240 also produces the key of sendEventValue31 further down.
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 240))
    }

    fun sendEventNoData24() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 116))
    }

    fun sendEventValue23(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 17, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 121)] = v
        EventParams.reportParams(byteArrayOf(), 175, AnalyticsReporter, map)
    }

    fun sendEventValue24(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 157, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 88)] = v
        EventParams.submitParams(byteArrayOf(), 104, AnalyticsReporter, map)
    }

    fun sendEventPair09(appVersion: String, locale: String?) {
        // appVersion goes under a decodeText key, and locale, the nullable one passed to
        // buildParams, goes under a decodeString key.
        val map = EventParams.buildParams(byteArrayOf(), 29, locale)
        map[decodeText(byteArrayOf(), 189)] = appVersion
        map[NativeStringDecoder.decodeString(byteArrayOf(), 50)] = locale
        EventParams.reportParams(byteArrayOf(), 225, AnalyticsReporter, map)
    }

    fun sendEventValue25(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 141, v)
        map[decodeText(byteArrayOf(), 90)] = v
        EventParams.submitParams(byteArrayOf(), 37, AnalyticsReporter, map)
    }

    fun sendEventValue26(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 24, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 30)] = v
        EventParams.reportParams(byteArrayOf(), 54, AnalyticsReporter, map)
    }

    fun sendEventNoData25() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 37))
    }

    fun sendEventValue27(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 176, v)
        map[decodeText(byteArrayOf(), 5)] = v
        EventParams.reportParams(byteArrayOf(), 42, AnalyticsReporter, map)
    }

    fun sendEventNoData26() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 3))
    }

    fun sendEventPair10(step: String, time: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 28, time)
        // Only time is given to buildParams; step, which must be non-null, is stored solely under
        // this decodeText key.
        map[decodeText(byteArrayOf(), 44)] = step
        map[NativeStringDecoder.decodeString(byteArrayOf(), 5)] = time
        EventParams.reportParams(byteArrayOf(), 49, AnalyticsReporter, map)
    }

    fun sendEventValue28(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 43, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 73)] = v
        EventParams.submitParams(byteArrayOf(), 168, AnalyticsReporter, map)
    }

    fun sendEventValue29(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 213, v)
        map[NativeStringDecoder.decodeString(byteArrayOf(), 248)] = v
        EventParams.submitParams(byteArrayOf(), 66, AnalyticsReporter, map)
    }

    fun sendEventNoData27() {
        AnalyticsReporter.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 133))
    }

    fun sendEventNoData28() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 191))
    }

    fun sendEventPair11(a: String, b: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 39, b)
        // This key call, decodeString with 39, is the one sendEventQuad01 uses for serialXA.
        map[NativeStringDecoder.decodeString(byteArrayOf(), 39)] = a
        map[decodeText(byteArrayOf(), 225)] = b
        EventParams.submitParams(byteArrayOf(), 1, AnalyticsReporter, map)
    }

    fun sendEventNoData29() {
        AnalyticsReporter.sendMessage(decodeText(byteArrayOf(), 158))
    }

    fun sendEventValue30(v: String?) {
        val map = EventParams.prepareParams(byteArrayOf(), 222, v)
        map[decodeText(byteArrayOf(), 85)] = v
        EventParams.reportParams(byteArrayOf(), 167, AnalyticsReporter, map)
    }

    fun sendEventValue31(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 206, v)
        map[decodeText(byteArrayOf(), 240)] = v
        EventParams.reportParams(byteArrayOf(), 192, AnalyticsReporter, map)
    }

    fun sendEventValue32(v: String?) {
        val map = EventParams.buildParams(byteArrayOf(), 136, v)
        // decodeString with 62 also produces the whole message of sendEventNoData21.
        map[NativeStringDecoder.decodeString(byteArrayOf(), 62)] = v
        EventParams.reportParams(byteArrayOf(), 7, AnalyticsReporter, map)
    }

    fun sendEventPair12(trigger: String, type: String?) {
        // trigger and type both get decodeText keys; type, the nullable one, is also handed to
        // buildParams.
        val map = EventParams.buildParams(byteArrayOf(), 175, type)
        map[decodeText(byteArrayOf(), 105)] = trigger
        map[decodeText(byteArrayOf(), 123)] = type
        EventParams.reportParams(byteArrayOf(), 103, AnalyticsReporter, map)
    }

    // Events of the charge pages' ad steps (a banner shown, a resource load empty or failed).
    fun reportAdShown() {
        // Unlike the events above, the event name is a literal, so no decoder runs and the sent
        // text is visible here.
        AnalyticsReporter.sendMessage("charge_banner_shown")
    }

    /**
     * Sends parameters straight through AnalyticsReporter.dispatchEvent, bypassing EventParams and
     * the decoders.
     */
    fun sendEmptyEvent(label: String?) {
        // A null label becomes an empty string, so the map always holds one "label" entry with a
        // non-null String; for example, sendEmptyEvent(null) dispatches a map of "label" to "".
        AnalyticsReporter.dispatchEvent("charge_load_empty", mapOf("label" to (label ?: "")))
    }

    /**
     * key is required and stored as given, while label falls back to an empty string as in
     * sendEmptyEvent; for example, sendFailureEvent("k", null) dispatches "key" to "k" and "label"
     * to "".
     */
    fun sendFailureEvent(key: String, label: String?) {
        AnalyticsReporter.dispatchEvent("charge_load_failed", mapOf("key" to key, "label" to (label ?: "")))
    }

    // The volume page of ChargeResultFragment was shown.
    fun trackPageShow() {
        // Takes no input, so each call sends the identical literal through sendMessage.
        AnalyticsReporter.sendMessage("charge_result_page_shown")
    }

    // The storage detail step's selector was clicked on the page of id 19.
    fun sendSelectorEvent() {
        // Sends only the literal; no parameters travel with this event.
        AnalyticsReporter.sendMessage("charge_selector_clicked")
    }
}
