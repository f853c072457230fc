package app.threshold.config

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * Event configuration.
 *
 * @property eventType Event type identifier
 * @property eventName Event name
 * @property moduleType Associated module type
 * @property moduleRules List of threshold comparison rules
 * @property windowPeriods Time window periods
 * @property iterativeNum Number of iterations
 * @property computingTime Computing time
 */
class EventConfig {
    @oO00oOo0("event_type")
    var eventType: String = ""

    @oO00oOo0("event_name")
    var eventName: String = ""

    @oO00oOo0("module_type")
    var moduleType: String = ""

    @oO00oOo0("module_rules")
    var moduleRules: List<ThresholdRule> = emptyList()

    @oO00oOo0("window_periods")
    var windowPeriods: List<String> = emptyList()

    @oO00oOo0("iterative_num")
    var iterativeNum: Int = 0

    @oO00oOo0("computing_time")
    var computingTime: Int = 0

    companion object {
        @JvmField
        val DECODED_TEXT_11: String = decodeText(byteArrayOf(), 11)

        @JvmField
        val DECODED_TEXT_229: String = NativeStringDecoder.decodeString(byteArrayOf(), 229)

        @JvmField
        val DECODED_TEXT_31: String = decodeText(byteArrayOf(), 31)

        @JvmField
        val DECODED_TEXT_168: String = NativeStringDecoder.decodeString(byteArrayOf(), 168)

        @JvmField
        val DECODED_TEXT_242: String = NativeStringDecoder.decodeString(byteArrayOf(), 242)

        @JvmField
        val DECODED_TEXT_212: String = decodeText(byteArrayOf(), 212)

        @JvmField
        val DECODED_TEXT_124: String = NativeStringDecoder.decodeString(byteArrayOf(), 124)
    }
}
