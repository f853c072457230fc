package analytics.events

import com.tencent.mmkv.MMKV

/** The time of the last sync, kept in the default MMKV store. */
class SettingsStore private constructor() {
    private val store: MMKV = MMKV.defaultMMKV()

    var storedLong: Long
        get() = store.decodeLong(KEY_STORED_LONG, 0L)
        set(value) {
            store.encode(KEY_STORED_LONG, value)
        }

    companion object {
        private const val KEY_STORED_LONG = "sync_stored_time"
        val instance: SettingsStore by lazy { SettingsStore() }
    }
}
