/*
 * Wraps a serialized reply with two counts under the keys aos and acs and a list of Option items
 * under data, and compares replies by value.
 */
package app.binding.spacing

import app.json.annotations.SerializedName
import app.util.crypto.StringCipher
import com.x.q.NativeStringDecoder

class Response2 {

    @SerializedName("aos")
    val startCount: Int = 0

    @SerializedName("acs")
    val endCount: Int = 0

    /**
     * Null when data is absent, and then equals needs the other reply's list to be null as well.
     */
    @SerializedName("data")
    val items: List<Option>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Response2) return false

        if (startCount != other.startCount) return false
        if (endCount != other.endCount) return false
        // List equality compares items pairwise with Option.equals, so the same options in another
        // order are not equal.
        return items == other.items
    }

    override fun hashCode(): Int {
        var result = startCount
        result = 31 * result + endCount
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The list prints through its own toString, which shows each Option through
        // Option.toString.
        return StringCipher.decodeText(byteArrayOf(), 175) + startCount +
                NativeStringDecoder.decodeString(byteArrayOf(), 203) + endCount +
                StringCipher.decodeText(byteArrayOf(), 143) + items + ")"
    }

    companion object
}
