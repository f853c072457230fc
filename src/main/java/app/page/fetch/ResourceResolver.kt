/*
 * Resolves a key to a string through the proxy-selector service, reading its cache first and
 * asking the network only on a miss.
 */
package app.page.fetch

import app.core.page.content.fetch.remote.client.ApiClientFactory
import com.x.q.NativeStringDecoder

class ResourceResolver {
    /**
     * The service instance is obtained on the first resolve call, not when the resolver is built.
     */
    private val serviceLazy = lazy { ApiClientFactory.DirectProxySelector.getInstance() }

    private val service by serviceLazy

    // Returns the cached value when present; otherwise fetches it and caches a non-empty result.
    suspend fun resolve(key: String): String? {
        val cached = service.fetchFromCache(key)
        if (!cached.isNullOrEmpty()) {
            return cached
        }

        val networkValue = service.fetchFromNetwork(key)
        if (!networkValue.isNullOrEmpty()) {
            service.storeResult(key, networkValue)
        }
        return networkValue
    }

    companion object {
        @JvmField
        val ENCODED_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 73)
    }

}
