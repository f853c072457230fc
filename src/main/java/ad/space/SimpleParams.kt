/*
 * Holds a fixed platform, code and source and writes them into a caller's map, with source under
 * three keys. Entries added through putValue are merged afterwards, so they replace any fixed
 * entry with the same key.
 */
package ad.space

import androidx.collection.ArrayMap
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class SimpleParams(platform: String, code: String, source: String) : KeyValueFilter {

    val platform: String = platform
    val code: String = code
    val source: String = source
    private val extras : ArrayMap<String, Any> = ArrayMap()

    /**
     * Always returns true. Extras are merged only when there are any.
     */
    override fun filter(map: MutableMap<String, Any>): Boolean {
        map.put(NativeStringDecoder.decode(byteArrayOf(), 232), source)
        map.put(NativeStringDecoder.decode(byteArrayOf(), 174), platform)
        map.put(NativeStringDecoder.decode(byteArrayOf(), 38), code)
        map.put(NativeStringDecoder.decode(byteArrayOf(), 136), source)
        map.put(decodeText(byteArrayOf(), 64), source)
        if (extras.isNotEmpty()) {
            map.putAll(extras)
        }
        return true
    }

    override fun putValue(key: String, value: Any) {
        extras.put(key, value)
    }

}
