/*
 * Gson-mapped, Serializable wrapper pairing a version string with a generic result read from the
 * res key; toString joins both between decoded text pieces.
 */
package app.feed.model

import app.util.crypto.decodeText
import com.google.gson.annotations.SerializedName
import com.x.q.NativeStringDecoder
import java.io.Serializable

class VersionedResponse<T> : Serializable {
    @SerializedName("version")
    var version: String = ""

    @SerializedName("res")
    var result: T? = null

    override fun toString(): String = NativeStringDecoder.decode(byteArrayOf(), 225) + version +
        decodeText(byteArrayOf(), 249) + result + ")"
}
