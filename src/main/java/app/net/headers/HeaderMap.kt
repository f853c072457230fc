/*
 * Collects non-empty string pairs in an ArrayMap and joins them into one delimited string for
 * request headers.
 */
package app.net.headers

import androidx.collection.ArrayMap
import app.util.crypto.strings.decoder.decodeText

class HeaderMap {
    val params = ArrayMap<String, String>()

    /** 值为空时不写入 */
    fun put(key: String, value: String) {
        // A skipped empty value leaves any earlier value for the same key in place, while a
        // repeated non-empty key overwrites it.
        if (value.isNotEmpty()) {
            params[key] = value
        }
    }
    
    fun size(): Int = params.size
    
    /** 按插入顺序拼接所有键值对 */
    fun toQueryString(): String {
        if (params.isEmpty()) return ""
        
        return buildString(32) {
            for (i in 0 until params.size) {
                if (i > 0) append(decodeText(byteArrayOf(), 192))
                append(params.keyAt(i))
                    .append(decodeText(byteArrayOf(), 246))
                    .append(params.valueAt(i))
            }
        }
    }

    fun clear() {
        params.clear()
    }
}
