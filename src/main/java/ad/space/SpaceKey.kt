/*
 * Holds the id, name and type that identify an ad space; as a data class, equality and hash come
 * from these three values.
 */
package ad.space

import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * 广告位标识Key
 */
data class SpaceKey(
    /**
     * 广告位id
     */
    val spaceId: String,
    /**
     * 广告位名
     */
    val spaceName: String,
    /**
     * 广告类型
     */
    val adType: String
) {
    override fun toString(): String {
        // Fields go in the order id, name, type, each after its own decoded piece, and TextHelper
        // builds the final string.
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 235))
            .append(spaceId)
            .append(NativeStringDecoder.decode(byteArrayOf(), 178)).append(spaceName)
            .append(decodeText(byteArrayOf(), 218)).append(adType)
        return TextHelper.appendAndBuild(byteArrayOf(), 106, builder)
    }
}
