/*
 * Implements PreferenceStore by forwarding every call to an MmkvPreferences created lazily, so
 * MMKV is not opened until a preference is first read or written; instanceLazy holds one shared
 * instance.
 */
package app.prefs2

import app.util.crypto.codec.text.TextDecoder

class DelegatingPreferences : PreferenceStore {
    private val storeLazy: Lazy<PreferenceStore> = lazy { MmkvPreferences() }

    override fun getBoolean(key: String, defValue: Boolean): Boolean = getStore().getBoolean(key, defValue)
    override fun getString(key: String, defValue: String): String = getStore().getString(key, defValue)
    override fun putString(key: String, value: String) { getStore().putString(key, value) }
    override fun putBoolean(key: String, value: Boolean) { getStore().putBoolean(key, value) }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one store.
     */
    private fun getStore(): PreferenceStore = storeLazy.value

    companion object {
        val instanceLazy = lazy { DelegatingPreferences() }

        init {
            // Decoded at class load; the result is not used
            TextDecoder.decodeText(byteArrayOf(), 202)
        }
    }
}
