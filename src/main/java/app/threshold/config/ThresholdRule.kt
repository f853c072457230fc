package app.threshold.config

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import com.google.gson.annotations.SerializedName as oO00oOo0

/**
 * Threshold comparison rule — defines the condition and compare type.
 */
class ThresholdRule {
    /** Property/metric key to evaluate */
    @oO00oOo0("prop_key")
    var propKey: String = ""

    /** Comparison type */
    @oO00oOo0("prop_compare_type")
    var compareType: String = ""

    /** Threshold value as string for comparison */
    @oO00oOo0("threshold")
    var threshold: String = ""

    companion object {
        @JvmField
        val DECODED_TEXT_83: String = decodeText(byteArrayOf(), 83)

        @JvmField
        val DECODED_TEXT_222: String = NativeStringDecoder.decodeString(byteArrayOf(), 222)

        @JvmField
        val DECODED_TEXT_221: String = decodeText(byteArrayOf(), 221)
    }
}
