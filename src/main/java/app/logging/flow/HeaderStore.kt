/*
 * Keeps non-empty string pairs keyed by name and renders them as one string: key, a decoded
 * separator, then value, with a second decoded separator between pairs.
 */
package app.logging.flow

import androidx.collection.ArrayMap
import com.x.q.NativeStringDecoder.decodeString

class HeaderStore {
    val values = ArrayMap<String, String>()

    // Empty values are ignored
    fun put(key: String, value: String) {
        if (value.length != 0) {
            // A repeated key replaces its earlier value.
            values.put(key, value)
        }
    }

    fun size(): Int = values.size

    fun toHeaderString(): String {
        // With no pairs, the result is an empty string and nothing is decoded.
        if (values.isEmpty()) {
            return ""
        }
        val sb = StringBuilder(32)
        val size = values.size
        for (index in 0..<size) {
            if (index > 0) {
                sb.append(decodeString(byteArrayOf(), 26))
            }
            sb.append(values.keyAt(index))
            sb.append(decodeString(byteArrayOf(), 209))
            sb.append(values.valueAt(index))
        }
        return sb.toString()
    }

    fun clear() {
        values.clear()
    }
}
