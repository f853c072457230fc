/*
 * Holds one process-wide set of logging settings: a mutable map of string parameters and an
 * optional event filter. Callers reach the single lazily created instance through get() and can
 * chain put, putAll or replaceAll, because each one returns that same instance.
 */
package app.log.facade

import app.util.crypto.decodeText
import java.util.HashMap

class LogConfig private constructor() {
    val params: MutableMap<String, String> = HashMap()
    private var filter: EventFilter? = null

    fun getFilter(): EventFilter? {
        return filter
    }

    fun setFilter(filter: EventFilter) {
        this.filter = filter
    }

    fun put(key: String, value: String): LogConfig {
        return apply {
            this.params[key] = value
        }
    }

    fun putAll(params: Map<String, String>): LogConfig {
        return apply {
            this.params.putAll(params)
        }
    }

    /**
     * Clears the map before copying, so any key missing from the new map is dropped rather than
     * kept.
     */
    fun replaceAll(params: Map<String, String>): LogConfig {
        return apply {
            this.params.clear()
            this.params.putAll(params)
        }
    }

    companion object {
        private val instance by lazy {
            LogConfig()
        }

        @JvmStatic
        fun get(): LogConfig {
            return instance
        }

        @JvmField
        val TAG = decodeText(byteArrayOf(), 206)
    }
}
