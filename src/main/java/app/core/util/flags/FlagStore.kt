package app.core.util.flags

import java.util.concurrent.ConcurrentHashMap

/** Process-wide boolean flags set while the app starts. */
object FlagStore {

    private val flags = ConcurrentHashMap<String, Boolean>()

    @JvmStatic
    fun setBoolean(key: String, value: Boolean) {
        flags[key] = value
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = flags[key] ?: defaultValue
}
