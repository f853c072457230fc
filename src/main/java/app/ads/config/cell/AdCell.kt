/*
 * Holds one ad cell's configuration, which Gson fills through the SerializedName fields. From the
 * operator string it lazily builds a Transaction2, which stays cached until refreshState clears
 * it. Fields marked Transient are skipped by Gson and are set separately. Two derived flags test
 * behaviorType and cellType against decoded constants.
 */
package app.ads.config.cell

import app.util.crypto.Base64Xor as Base64XorKt
import com.google.gson.annotations.SerializedName
import com.x.q.NativeStringDecoder

class AdCell {
    @SerializedName("time_frame")
    var timeFrame = 0

    /**
     * Null means the info has not been built yet or was cleared by refreshState.
     */
    private var operatorInfoCache: Transaction2? = null

    // Built from the operator on first access, then cached
    val operatorInfo: Transaction2
        get() {
            operatorInfoCache?.let { return it }
            // Uses the operator value at the moment of first access. If operator is changed
            // afterwards, the old instance is still returned until refreshState runs.
            val created = Transaction2.create(operator)
            operatorInfoCache = created
            return created
        }

    /** Drops the cached operator info, so that it is built again from the operator. */
    fun refreshState() {
        operatorInfoCache = null
    }

    @SerializedName("cell_value")
    var cellValue = 0

    @SerializedName("satisfy")
    var satisfy = 0

    /**
     * Kotlin's Transient makes the JVM field transient, so Gson neither reads nor writes rules,
     * trackingCodes or pendingCodes.
     */
    @Transient
    var rules: AdBase? = null

    @SerializedName("cell_code")
    var cellCode: String = ""

    @SerializedName("operator")
    var operator: String = ""

    @SerializedName("cell_behavior_type")
    var behaviorType: String = ""

    @SerializedName("cell_type")
    var cellType: String = ""

    @SerializedName("ad_type")
    var adType: String = ""

    @SerializedName("space_id")
    var spaceId: String = ""

    @Transient
    var trackingCodes: List<String> = emptyList()

    @Transient
    var pendingCodes: List<String> = emptyList()

    /**
     * The test is true when behaviorType exactly equals any one of three decoded values.
     */
    val isInteractiveType: Boolean
        get() = behaviorType == Base64XorKt.decodeText(byteArrayOf(), 79) ||
                behaviorType == Base64XorKt.decodeText(byteArrayOf(), 133) ||
                behaviorType == NativeStringDecoder.decodeString(byteArrayOf(), 66)

    /**
     * For example, with satisfy 3, a matching cellType gives 3 and any other cellType gives 0.
     */
    val satisfyIfCellType: Int
        get() = if (cellType == Base64XorKt.decodeText(byteArrayOf(), 232)) satisfy else 0

    /**
     * Each constant is decoded once, when the companion object is initialised.
     */
    companion object Constants {
        @JvmField
        val KEY_DEFAULT = NativeStringDecoder.decodeString(byteArrayOf(), 95)

        @JvmField
        val LABEL_NONE = Base64XorKt.decodeText(byteArrayOf(), 76)
        @JvmField
        val LABEL_BANNER = NativeStringDecoder.decodeString(byteArrayOf(), 15)
        @JvmField
        val LABEL_INTERSTITIAL = Base64XorKt.decodeText(byteArrayOf(), 83)
        @JvmField
        val LABEL_NATIVE = NativeStringDecoder.decodeString(byteArrayOf(), 19)
        @JvmField
        val LABEL_VIDEO = Base64XorKt.decodeText(byteArrayOf(), 16)
        @JvmField
        val LABEL_REWARD = Base64XorKt.decodeText(byteArrayOf(), 111)
        @JvmField
        val LABEL_SPLASH = Base64XorKt.decodeText(byteArrayOf(), 59)
        @JvmField
        val LABEL_FEED = NativeStringDecoder.decodeString(byteArrayOf(), 92)
        @JvmField
        val LABEL_OFFER = NativeStringDecoder.decodeString(byteArrayOf(), 243)

        @JvmField
        val LABEL_CLOSE = Base64XorKt.decodeText(byteArrayOf(), 234)
        @JvmField
        val LABEL_SKIP = Base64XorKt.decodeText(byteArrayOf(), 198)
        @JvmField
        val LABEL_OTHER = Base64XorKt.decodeText(byteArrayOf(), 205)
    }
}
