/*
 * Implements PreferenceStore on one MMKV instance, opened lazily by ID in multi-process mode, with
 * each get and put mapped to an MMKV call.
 */
package app.prefs2

import app.util.crypto.codec.text.TextDecoder
import com.tencent.mmkv.MMKV

class MmkvPreferences : PreferenceStore {
    private val mmkv: MMKV by lazy {
        // 2: multi-process mode
        MMKV.mmkvWithID(TextDecoder.decodeText(byteArrayOf(), 121), 2)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean = mmkv.oO00oOo0(key, defValue)
    /**
     * A null result from MMKV falls back to defValue, so getString never returns null.
     */
    override fun getString(key: String, defValue: String): String = mmkv.O00O0O00(key, defValue) ?: defValue
    override fun putString(key: String, value: String) { mmkv.oOoOO0oO(key, value) }
    override fun putBoolean(key: String, value: Boolean) { mmkv.O0(key, value) }

    companion object {
        init {
            // Decoded at class load; the result is not used
            TextDecoder.decodeText(byteArrayOf(), 22)
        }
    }
}
