/*
 * Keeps text-scale settings in the default MMKV store through one lazily created instance. It
 * exposes an integer level and a deprecated float scale as properties that read and write the
 * store directly.
 */
package app.ui.kvstore

import app.util.crypto.text.codec.decodeText
import com.tencent.mmkv.MMKV
import com.x.q.NativeStringDecoder

class KeyValueStore private constructor() {

    private val store: MMKV = MMKV.defaultMMKV()

    var textScaleLevel: Int
        get() {
            // The key is decoded again on every access, and nothing is cached in this class.
            return store.oOO0OOoo(NativeStringDecoder.decodeString(byteArrayOf(), 143), 0)
        }
        set(value) {
            store.oo00o00O(NativeStringDecoder.decodeString(byteArrayOf(), 142), value)
        }

    @Deprecated("尽量避免使用float", ReplaceWith("textScaleLevel"))
    var textScale: Float
        get() = store.o00OOOOo(NativeStringDecoder.decodeString(byteArrayOf(), 2), 1.0f)
        set(value) {
            store.o0OO0o0(decodeText(byteArrayOf(), 184), value)
        }

    companion object {
        val instance by lazy { KeyValueStore() }
    }

}
