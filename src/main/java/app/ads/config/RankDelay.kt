/*
 * Holds a rank and delay pair that Gson fills from the JSON keys rank and delay, both kept as
 * strings.
 */
package app.ads.config

import app.util.crypto.decodeText
import com.google.gson.annotations.SerializedName
import com.x.q.NativeStringDecoder

data class RankDelay(
    @SerializedName("rank")
    val rank: String,

    @SerializedName("delay")
    val delay: String
) {
    /**
     * Output is the decoded prefix, rank, the decoded separator, delay, then a closing
     * parenthesis.
     */
    override fun toString(): String {
        return "${decodeText(byteArrayOf(), 85)}$rank${NativeStringDecoder.decodeString(
            byteArrayOf(),
            50
        )}$delay)"
    }
}
