/*
 * Gson-mapped bid response whose result string is classified against strings decoded at runtime.
 */
package ad.space.model

import com.google.gson.annotations.SerializedName
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

open class AdBidResult {
    @SerializedName("min_lag")
    var minLag: Long = 0
    /**
     * toInt keeps only the low 32 bits, so a minLag beyond Int range wraps around.
     */
    val minLagSeconds: Int
        get() = minLag.toInt()

    @SerializedName("max_lag")
    var maxLag: Long = 0
    val maxLagSeconds: Int
        get() = maxLag.toInt()

    @SerializedName("ecpm")
    var ecpm = 0

    @SerializedName("result")
    var result = ""

    @Transient
    open val placeHolder: String = ""

    /**
     * A result matching neither decoded string leaves both isSuccess and isFailure false.
     */
    val isSuccess: Boolean
        get() = result == NativeStringDecoder.decodeString(ByteArray(0), 184)

    val isFailure: Boolean
        get() = result == decodeText(ByteArray(0), 158)
}
