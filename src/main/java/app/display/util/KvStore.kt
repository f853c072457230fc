/*
 * Wraps the default MMKV instance in typed get and put calls keyed by string. The instance is
 * created lazily on first use, so MMKV must already be initialized before any method here runs.
 */
package app.display.util

import com.tencent.mmkv.MMKV

object KvStore {
    private val store by lazy { MMKV.defaultMMKV() }

    @JvmName("mmkv")
    private fun getStore() = store

    fun getString(key: String): String? {
        return getStore().decodeString(key)
    }

    fun getLong(key: String): Long {
        // An absent key reads as -1, so a stored -1 looks the same as a missing key.
        return getStore().decodeLong(key, -1L)
    }

    fun putString(key: String, value: String) {
        getStore().oOoOO0oO(key, value)
    }

    fun putLong(key: String, value: Long) {
        getStore().oOoo00o0(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        getStore().O0(key, value)
    }

    fun getBoolean(key: String): Boolean {
        return getStore().oO00oOo0(key, false)
    }
}
