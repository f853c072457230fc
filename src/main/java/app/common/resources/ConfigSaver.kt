/*
 * Saves a Snapshot of timestamp and version as JSON in the shared DelegatingPreferences under one
 * fixed key, so each save replaces the one before it.
 */
package app.common.resources

import app.prefs2.DelegatingPreferences
import com.google.gson.Gson
import com.x.q.NativeStringDecoder

object ConfigSaver {

    /**
     * Public, and it delegates to DelegatingPreferences.instanceLazy instead of building a
     * separate store.
     */
    val storeLazy: Lazy<DelegatingPreferences> = lazy { DelegatingPreferences.instanceLazy.value }
    private val store: DelegatingPreferences by storeLazy

    private val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 150)

    fun save(snapshot: Snapshot) {
        // A new Gson is created on every call and serializes fields by their names, so renaming
        // timestamp or version changes the stored JSON.
        val json = Gson().toJson(snapshot)
        store.putString(NativeStringDecoder.decodeString(byteArrayOf(), 132), json)
    }

    class Snapshot(
        var timestamp: Long,
        var version: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Snapshot) return false
            if (timestamp != other.timestamp) return false
            return version == other.version
        }

        override fun hashCode(): Int {
            // Combines both fields so hashCode stays consistent with equals; e.g. timestamp 0 and
            // version 2 give 31*0+2 = 2.
            var result = timestamp.hashCode()
            result = 31 * result + version
            return result
        }

        override fun toString(): String {
            return NativeStringDecoder.decodeString(byteArrayOf(), 167) + timestamp + NativeStringDecoder.decodeString(byteArrayOf(), 85) + version + ')'
        }
    }
}
