/*
 * Reads remote configuration on every call from the Repo.SessionCache singleton, keeping no copy
 * of its own. The typed getters all go through getConfigMap and return the caller's default, or an
 * empty value, when the settings or the key are missing.
 */
package app.ads.config

import app.core.net.api.service.Repo

object RemoteConfig {
    @JvmField
    val instance = this

    val service: AppConfig?
        @JvmName("currentService") get() = getService()

    fun getService(): AppConfig? {
        val apiResponse = Repo.SessionCache.getInstance().getConfigResponse()
        return apiResponse?.data
    }

    /**
     * The lock is on this object and covers only the read of the settings map, not later use of
     * it.
     */
    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        val context = Repo.SessionCache.getInstance().getSettings()
        return context?.getValues()
    }


    fun getString(key: String): String {
        val map = getConfigMap()
        return map?.get(key) ?: ""
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // The value "1" gives true and "0" gives false, while a missing or non-numeric value
        // yields the given default.
        return getInt(key, if (defaultValue) 1 else 0) != 0
    }

    fun getInt(key: String, defaultValue: Int): Int {
        val map = getConfigMap()
        val value = map?.get(key)
        if (value.isNullOrEmpty()) return defaultValue
        return value.toIntOrNull() ?: defaultValue
    }

    /**
     * Parse a comma-separated string configuration into an array of trimmed strings.
     */
    fun splitCsv(key: String): Array<String> {
        val raw = getString(key)
        if (raw.isEmpty()) return emptyArray()
        // Empty entries are kept, so "a, b,,c" gives ["a", "b", "", "c"].
        val parts = raw.split(',').map { it.trim() }
        return if (parts.isEmpty()) emptyArray() else parts.toTypedArray()
    }

    /**
     * Parse a comma-separated string configuration into an array of ints; unparsable entries become 0.
     */
    fun parseIntList(key: String): IntArray {
        val parts = splitCsv(key)
        // Each entry is parsed on its own, so "1,x,3" gives [1, 0, 3].
        return if (parts.isEmpty()) intArrayOf() else IntArray(parts.size) { idx -> parts[idx].toIntOrNull() ?: 0 }
    }
}
