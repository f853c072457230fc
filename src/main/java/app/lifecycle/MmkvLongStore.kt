package app.lifecycle

import app.util.crypto.decodeText
import com.tencent.mmkv.MMKV

/**
 * Reads and writes a long value in the default [MMKV] instance.
 */
class MmkvLongStore private constructor() {
    companion object {
        val instance: MmkvLongStore by lazy { MmkvLongStore() }
    }

    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    var longValue: Long
        get() = mmkv.decodeLong(decodeText(byteArrayOf(), 249), 0L)
        set(value) {
            mmkv.encode(decodeText(byteArrayOf(), 50), value)
        }

}
