package app.prefs3

import com.tencent.mmkv.MMKV

/** Keeps the client's last token positions (a JSON list) across starts. */
class SettingsStore private constructor() {

    private val store: MMKV = MMKV.mmkvWithID(SettingsStore::class.java.name)

    fun saveString(value: String) {
        store.encode(KEY, value)
    }

    fun getString(): String? = store.decodeString(KEY)

    companion object {
        private const val KEY = "positions"

        val instance: SettingsStore by lazy { SettingsStore() }
    }
}
