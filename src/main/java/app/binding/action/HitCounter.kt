package app.binding.action

import androidx.collection.LruCache
import com.x.q.NativeStringDecoder

class HitCounter {
    // One cache for the type matched below, one for all other types; each counts hits per path.
    private val caches = listOf(
        LruCache<String, Int>(32),
        LruCache<String, Int>(32),
    )

    fun increment(type: String, path: String): Int {
        val index = if (type == NativeStringDecoder.decode(byteArrayOf(), 143)) 0 else 1
        val next = (caches[index].get(path) ?: 0) + 1
        caches[index].put(path, next)
        return next
    }
}
