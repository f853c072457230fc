/*
 * Provides one process-wide KvStore2 that forwards every read, write, section, clear and remove
 * call to a DefaultMmkvStore created lazily on first use. The MmkvStore instance is itself lazy
 * and reached through instance or getInstance. initialize starts MMKV with the app context only
 * when MMKV.oOoOO00o is null or empty, so repeat calls do nothing. No code in this class calls
 * initialize, so running it before the first store access is up to the caller.
 */
package app.storage

import android.os.Parcelable
import app.core.viewmodel.AppContextHolder
import app.util.crypto.Base64Xor as Base64XorKt
import com.tencent.mmkv.MMKV

class MmkvStore : KvStore2 {
    companion object {
        /**
         * By lazy uses the default synchronized mode, so concurrent first accesses still get a
         * single instance.
         */
        @JvmStatic
        @get:JvmName("instanceValue")
        val instance: MmkvStore by lazy { MmkvStore() }

        /**
         * Returns the same lazy singleton as the instance property.
         */
        @JvmStatic
        fun getInstance(): MmkvStore = instance

        // Decoded once at class load; the result is unused.
        init {
            Base64XorKt.decodeText(byteArrayOf(), 124)
        }

        @JvmStatic
        fun initialize() {
            if (MMKV.oOoOO00o.isNullOrEmpty()) MMKV.initialize(AppContextHolder.appContext)
        }
    }

    /**
     * Created on the first forwarded call, not when MmkvStore is built; keeping the Lazy visible
     * lets isInitialized() show whether it exists yet.
     */
    val backingStore = lazy { DefaultMmkvStore() }

    /**
     * Every access reads backingStore.value, so all calls share the one DefaultMmkvStore.
     */
    val delegate: KvStore2 get() = backingStore.value

    override fun getBytes(key: String): ByteArray? = delegate.getBytes(key)

    override fun putBytes(key: String, value: ByteArray) {
        delegate.putBytes(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = delegate.getBoolean(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float): Float = delegate.getFloat(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int = delegate.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long = delegate.getLong(key, defaultValue)

    override fun getString(key: String, defaultValue: String): String = delegate.getString(key, defaultValue)

    override fun putString(key: String, value: String) {
        delegate.putString(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        delegate.putBoolean(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double = delegate.getDouble(key, defaultValue)

    override fun putParcelable(key: String, value: Parcelable) {
        delegate.putParcelable(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        delegate.getParcelable(key, clazz)

    override fun putFloat(key: String, value: Float) {
        delegate.putFloat(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        delegate.putDouble(key, value)
    }

    override fun putLong(key: String, value: Long) {
        delegate.putLong(key, value)
    }

    override fun putInt(key: String, value: Int) {
        delegate.putInt(key, value)
    }

    /**
     * The delegate's section is returned directly, so calls on it do not pass through this
     * wrapper.
     */
    override fun section(key: String): KvStore2 = delegate.section(key)

    override fun clear() {
        delegate.clear()
    }

    override fun remove(key: String) {
        delegate.remove(key)
    }
}
