/*
 * Describes one option read from serialized data, where the keys t, n, a and v fill type, name,
 * attribute and value, and compares options by all four fields. hashCode runs the 31-multiplier
 * chain in the same field order that equals checks.
 */
package app.binding.spacing

import app.json.annotations.SerializedName
import app.util.crypto.StringCipher
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

class Option {

    @SerializedName("t")
    val type: Int = -1

    @SerializedName("n")
    val name: String? = null

    @SerializedName("a")
    val attribute: Int = 0

    @SerializedName("v")
    val value: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Option) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (attribute != other.attribute) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        var result = type
        // A null name adds 0; for example type 2, name null, attribute 0, value 5 gives
        // ((2*31+0)*31+0)*31+5 = 59587.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + attribute
        result = 31 * result + value
        return result
    }

    override fun toString(): String {
        // The builder arrives holding every label and field except value, and the helper is given
        // value and ')' to finish the text.
        return TextHelper.appendIntCharToString(
            StringBuilder()
                .append(StringCipher.decodeText(byteArrayOf(), 146))
                .append(type)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 178))
                .append(name)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 175))
                .append(attribute)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 145)),
            value,
            ')'
        )
    }
}
