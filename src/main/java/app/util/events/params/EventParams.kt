package app.util.events.params

import app.core.net.api.AnalyticsReporter
import app.util.crypto.decodeText

/**
 * Builds an event's parameter map and hands it to the reporter; the event name and the first key are stored
 * encoded (bytes and key of the hidden-string decoder).
 */
object EventParams {

    /** A new parameter map holding [value] under the decoded key. */
    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(decodeText(bytes, key) to value)

    @JvmStatic
    fun prepareParams(bytes: ByteArray, key: Int, value: String?) = buildParams(bytes, key, value)

    @JvmStatic
    fun newParamsMap(bytes: ByteArray, key: Int, value: String?) = buildParams(bytes, key, value)

    @JvmStatic
    fun newParamsMapFor(bytes: ByteArray, key: Int, value: String?) = buildParams(bytes, key, value)

    /** Reports [params] under the decoded event name; an absent value goes as an empty one. */
    @JvmStatic
    fun reportParams(bytes: ByteArray, key: Int, reporter: AnalyticsReporter, params: Map<String, String?>) {
        reporter.reportEvent(decodeText(bytes, key), params.mapValues { it.value.orEmpty() })
    }

    @JvmStatic
    fun submitParams(bytes: ByteArray, key: Int, reporter: AnalyticsReporter, params: Map<String, String?>) =
        reportParams(bytes, key, reporter, params)

    @JvmStatic
    fun logParams(bytes: ByteArray, key: Int, reporter: AnalyticsReporter, params: Map<String, String?>) =
        reportParams(bytes, key, reporter, params)
}
