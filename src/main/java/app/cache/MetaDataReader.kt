/*
 * Reads values from the app's manifest meta-data and caches each key in a plain HashMap, so
 * repeated lookups skip the package manager.
 */
package app.cache

import android.content.Context
import java.util.HashMap

object MetaDataReader {

    private val cache = HashMap<String, String>(8)

    private fun getCached(key: String): String? {
        return cache[key]
    }

    fun readMetaData(context: Context, key: String, fallback: String?): String? {
        getCached(key)?.let { return it }
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                android.content.pm.PackageManager.GET_META_DATA
            )
            val bundle = appInfo.metaData ?: return fallback
            // Values of any type are cached as their toString form. A missing key returns the
            // fallback without caching, so later calls query the package manager again.
            val value = (bundle[key]?.toString() ?: return fallback)
            cache[key] = value
            return value
        } catch (e: Exception) {
            // On any exception the fallback is returned, and nothing is cached.
            e.printStackTrace()
        }
        return fallback
    }

    fun readMetaDataOrDefault(context: Context, key: String, default: String = ""): String {
        val v = readMetaData(context, key, default)
        return v ?: default
    }
}
