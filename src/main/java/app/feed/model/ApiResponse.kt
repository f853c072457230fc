/*
 * Gson-mapped, Serializable response envelope pairing an integer errno and a sid string with a
 * generic payload; the class is open so other types can extend it.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName
import com.x.q.NativeStringDecoder
import java.io.Serializable

open class ApiResponse<T> : Serializable {

    /**
     * Keeps -1 when the JSON carries no errno.
     */
    @SerializedName("errno")
    var errno: Int = -1

    @SerializedName("sid")
    var sid: String = ""

    @SerializedName("data")
    var data: T? = null

    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 240) + errno +
            NativeStringDecoder.decode(byteArrayOf(), 126) + sid +
            NativeStringDecoder.decode(byteArrayOf(), 186) + data + ")"
    }
}
