/*
 * Keeps app settings in one shared instance backed by the default MMKV store. Each property reads
 * or writes one entry, and reads pass 0 or false alongside the key. Each key comes from a decode
 * call made on every access. A getter and its setter use separate decode calls, each with its own
 * decoder and number. timestampC can only be read and setTimestampG can only write.
 */
package app.store

import com.x.q.NativeStringDecoder
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {

    /**
     * This is fetched when the singleton is first built, so MMKV must be initialized before
     * instance is first touched.
     */
    private val store: MMKV = MMKV.defaultMMKV()

    companion object SettingsCompanion {
        // lazy uses its synchronized default, so concurrent first calls still build only one
        // SettingsStore.
        private val instanceLazy: Lazy<SettingsStore> = lazy { SettingsStore() }
        // The Java getter is renamed to instanceValue() because its default name, getInstance,
        // would clash with the @JvmStatic method below.
        @get:JvmName("instanceValue")
        val instance: SettingsStore
            get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): SettingsStore = instance

        // Returns the same shared object as getInstance, so no second store is created.
        @JvmStatic
        fun create(): SettingsStore = instance
    }

    var timestampA: Long
        get() = store.o00OoO(app.util.crypto.decodeText(byteArrayOf(), 51), 0)
        set(value) = store.oOoo00o0(NativeStringDecoder.decodeString(byteArrayOf(), 94), value)

    var timestampB: Long
        get() = store.o00OoO(app.util.crypto.decodeText(byteArrayOf(), 246), 0)
        set(value) = store.oOoo00o0(NativeStringDecoder.decodeString(byteArrayOf(), 213), value)

    var isFlagA: Boolean
        get() = store.oO00oOo0(app.util.crypto.decodeText(byteArrayOf(), 245), false)
        set(value) = store.O0(app.util.crypto.decodeText(byteArrayOf(), 166), value)

    val timestampC: Long
        get() = store.o00OoO(app.util.crypto.decodeText(byteArrayOf(), 166), 0)

    var isFlagB: Boolean
        get() = store.oO00oOo0(app.util.crypto.decodeText(byteArrayOf(), 126), false)
        set(value) = store.O0(app.util.crypto.decodeText(byteArrayOf(), 171), value)

    var timestampD: Long
        get() = store.o00OoO(NativeStringDecoder.decodeString(byteArrayOf(), 4), 0L)
        set(value) = store.oOoo00o0(app.util.crypto.decodeText(byteArrayOf(), 24), value)

    var isFlagC: Boolean
        get() = store.oO00oOo0(app.util.crypto.decodeText(byteArrayOf(), 175), false)
        set(value) = store.O0(NativeStringDecoder.decodeString(byteArrayOf(), 62), value)

    fun setTimestampG(value: Long) {
        store.oOoo00o0(app.util.crypto.decodeText(byteArrayOf(), 82), value)
    }

    var timestampE: Long
        get() = store.o00OoO(NativeStringDecoder.decodeString(byteArrayOf(), 58), 0L)
        set(value) = store.oOoo00o0(NativeStringDecoder.decodeString(byteArrayOf(), 14), value)

    var timestampF: Long
        get() = store.o00OoO(app.util.crypto.decodeText(byteArrayOf(), 2), 0L)
        set(value) = store.oOoo00o0(app.util.crypto.decodeText(byteArrayOf(), 88), value)

    var isFlagD: Boolean
        get() = store.oO00oOo0(app.util.crypto.decodeText(byteArrayOf(), 67), false)
        set(value) = store.O0(NativeStringDecoder.decodeString(byteArrayOf(), 77), value)
}
