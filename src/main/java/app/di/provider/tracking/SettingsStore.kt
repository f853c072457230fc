package app.di.provider.tracking

import app.util.crypto.decodeText
import com.tencent.mmkv.MMKV
import com.x.q.NativeStringDecoder

/**
 * SettingsStore - A singleton store backed by the default MMKV instance.
 */
class SettingsStore private constructor() {
    private val store: MMKV = MMKV.defaultMMKV()

    /**
     * Int value kept in MMKV; read and written under different encoded keys.
     */
    var count: Int
        get() = store.oOO0OOoo(decodeText(byteArrayOf(), 25), 0)
        set(value) {
            store.oo00o00O(NativeStringDecoder.decode(byteArrayOf(), 126), value)
        }

    companion object {
        private val instanceLazy = lazy { SettingsStore() }
        val instance: SettingsStore by instanceLazy
    }
}
