/*
 * Holds one bid result read by Gson through the SerializedName keys, while the Transient fields
 * hold runtime-only state that Gson skips. Price and its scaled percent are parsed lazily from cpm
 * and cached, so a cpm change must go through setCpmAndInvalidatePrice to drop both caches.
 * Display text comes from alias and label, which fill themselves on first read. Label is worked
 * out by BidTypeHelper from rawType and renderType, which applyPreset can set beforehand, and
 * instances order by sortOrder.
 */
package ad.space.model

import com.google.gson.annotations.SerializedName
import ad.space.KeyValueFilter
import ad.util.crypto.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import java.math.BigDecimal

/**
 * BidInfo: bid result with ranking and label helpers.
 */
class BidInfo : AdBidResult(), KeyValueFilter, Comparable<BidInfo> {

    /**
     * An empty stored value is swapped for a decoded fallback on every read, and that fallback is
     * never written back to the field.
     */
    @SerializedName("platform_name")
    var platformName: String = ""
        get() = if (field == "") decodeText(byteArrayOf(), 130) else field
    @SerializedName("cpm")
    var cpm: String = ""
    @SerializedName("rid_id")
    var ridId: String = ""
    @SerializedName("rit_name")
    var ritName: String = ""
    /**
     * rawType starts from a decoded default and is the value BidTypeHelper.labelFor switches on.
     */
    @SerializedName("rid_type")
    var rawType: String = decodeText(byteArrayOf(), 29)
    @SerializedName("bidding_type")
    var biddingType: String = ""
    @SerializedName("render_type")
    var renderType: String = ""
    /**
     * The field initializer supplies 5 when the JSON has no skip_duration key.
     */
    @SerializedName("skip_duration")
    var skipDuration: Int = 5

    @kotlin.jvm.Transient
    var displayName: String = ""
    /**
     * sortOrder is the only value compareTo looks at.
     */
    @SerializedName("sort")
    var sortOrder: Int = 0
    @kotlin.jvm.Transient
    var rank: Int = 0
    @kotlin.jvm.Transient
    var extra: String = ""
    @kotlin.jvm.Transient
    var adSource: String = ""
    /**
     * The value is cached on first read as displayName, or ridId when displayName is empty, and
     * later changes to either are not picked up; if both are empty it stays empty and is worked
     * out again on each read.
     */
    @kotlin.jvm.Transient
    var alias: String = ""
        get() {
            if (field.isEmpty()) field = if (displayName.isEmpty()) ridId.toString() else displayName
            return field
        }
        private set
    /**
     * Cached like alias: labelOf runs once, and an empty result is not kept, so it is recomputed
     * on the next read.
     */
    @kotlin.jvm.Transient
    var label: String = ""
        get() {
            if (field.isEmpty()) field = BidInfo.Companion.labelOf(this)
            return field
        }
        private set
    /**
     * -1 marks the value as not yet computed, and getPercent never stores a negative value.
     */
    @kotlin.jvm.Transient
    private var cachedPercent: Int = -1
    @kotlin.jvm.Transient
    private var cachedPrice: BigDecimal? = null

    // Price scaled by 100, cached; negative results are clamped to 0.
    fun getPercent(): Int {
        if (cachedPercent == -1) {
            // toInt drops the fraction, so cpm "1.239" gives 123.9 and then 123.
            cachedPercent = getPrice().multiply(BigDecimal(100)).toInt()
            // A negative price is clamped to 0, e.g. "-0.5" gives -50 and then 0.
            if (cachedPercent < 0) cachedPercent = 0
        }
        return cachedPercent
    }

    fun getPrice(): BigDecimal {
        if (cachedPrice == null) {
            // An empty cpm falls back to decoded text; text that is not a number makes BigDecimal
            // throw NumberFormatException, and then nothing is cached.
            cachedPrice = BigDecimal(if (cpm.isEmpty()) decodeText(byteArrayOf(), 216) else cpm)
        }
        return cachedPrice!!
    }

    fun isBidding(): Boolean {
        return biddingType == decodeText(byteArrayOf(), 135)
    }

    fun isBiddingAlt(): Boolean {
        return biddingType == decodeText(byteArrayOf(), 238)
    }

    /**
     * Both caches are reset so the next getPrice or getPercent parses the new cpm again.
     */
    fun setCpmAndInvalidatePrice(cpm: String) {
        this.cpm = cpm
        this.cachedPrice = null
        this.cachedPercent = -1
    }

    /**
     * Same rule as alias but with no cache, so it always follows the current displayName and
     * ridId.
     */
    override val placeHolder: String
        get() = if (displayName.isEmpty()) ridId.toString() else displayName

    /**
     * Equal sortOrder counts as a tie, e.g. 3 against 7 gives -1 and 7 against 7 gives 0.
     */
    override fun compareTo(other: BidInfo): Int {
        val a = this.sortOrder
        val b = other.sortOrder
        return if (a == b) 0 else if (a < b) -1 else 1
    }

    override fun filter(params: MutableMap<String, Any>): Boolean {
        return true
    }

    override fun putValue(key: String, value: Any) {
        // no-op
    }

    /**
     * Reading alias and label here fills their caches as a side effect.
     */
    override fun toString(): String {
        return TextHelper.appendIntCharToString(StringBuilder().append(decodeText(byteArrayOf(), 10))
            .append(platformName)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 46))
            .append(alias)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 65))
            .append(cpm)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 188))
            .append(label)
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 124))
            .append(biddingType)
            .append(decodeText(byteArrayOf(), 136)), sortOrder, ']')
    }

    companion object {
        /**
         * One shared instance; its fields are mutable, so a change to it is seen by every caller.
         */
        @JvmStatic
        val defaultInstance: BidInfo = BidInfo()

        @JvmStatic
        fun labelOf(info: BidInfo): String {
            return BidTypeHelper.labelFor(info)
        }

        // Applies the raw type and render type that belong to the given preset key.
        fun applyPreset(preset: String, info: BidInfo): BidInfo {
            when (preset) {
                decodeText(byteArrayOf(), 23) -> {
                    info.rawType = decodeText(byteArrayOf(), 96)
                    info.renderType = NativeStringDecoder.decodeString(byteArrayOf(), 207)
                }
                decodeText(byteArrayOf(), 126) -> {
                    info.rawType = NativeStringDecoder.decodeString(byteArrayOf(), 0)
                }
                NativeStringDecoder.decodeString(byteArrayOf(), 90) -> {
                    info.rawType = decodeText(byteArrayOf(), 145)
                    info.renderType = decodeText(byteArrayOf(), 33)
                }
                NativeStringDecoder.decodeString(byteArrayOf(), 126) -> {
                    info.rawType = decodeText(byteArrayOf(), 180)
                }
                NativeStringDecoder.decodeString(byteArrayOf(), 194) -> {
                    info.rawType = NativeStringDecoder.decodeString(byteArrayOf(), 67)
                    info.renderType = NativeStringDecoder.decodeString(byteArrayOf(), 146)
                }
                decodeText(byteArrayOf(), 183) -> {
                    info.rawType = decodeText(byteArrayOf(), 186)
                    info.renderType = decodeText(byteArrayOf(), 127)
                }
            }
            return info
        }
    }
}
