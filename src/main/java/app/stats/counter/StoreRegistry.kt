/*
 * Caches PrefStore instances per namespace and name pair, with SharedPrefStore and CounterStore
 * instances held in separate maps. A lookup first reads the map without a lock. It synchronizes
 * only to create a missing store, and checks the map again inside the lock so each key keeps a
 * single instance.
 */
package app.stats.counter

import androidx.collection.ArrayMap
import androidx.collection.SparseArrayCompat

object StoreRegistry {
    @JvmStatic
    val Instance: StoreRegistry get() = this

    private val sharedStoreCache = ArrayMap<String, PrefStore>()
    private val storeCache = ArrayMap<String, PrefStore>()
    private val keyCache = SparseArrayCompat<String>(64)

    fun getStore(namespace: String, name: String): PrefStore {
        val key = buildKey(namespace, name)
        return storeCache[key] ?: synchronized(storeCache) {
            storeCache[key] ?: SharedPrefStore(namespace, name).also { storeCache[key] = it }
        }
    }

    fun getSharedStore(namespace: String, name: String): PrefStore {
        val key = buildKey(namespace, name)
        return sharedStoreCache[key] ?: synchronized(sharedStoreCache) {
            sharedStoreCache[key] ?: CounterStore(namespace, name)
                .also { sharedStoreCache[key] = it }
        }
    }

    // Caches the "namespace:name" key by a combined hash of both parts
    private fun buildKey(namespace: String, name: String): String {
        // For example, name "b" (hash 98) and namespace "a" (hash 97) give 31 * 98 + 97 = 3135.
        val fusedCode = 31 * name.hashCode() + namespace.hashCode()
        // An empty cached string counts as a miss, so the key is rebuilt and stored again.
        return keyCache[fusedCode]?.takeUnless { it.isEmpty() }
            ?: "$namespace:$name".also { keyCache.put(fusedCode, it) }
    }
}
