/*
 * Wraps a PreferenceStore obtained lazily through LazyHolder and forwards every typed read and
 * write to it unchanged, so callers share one app-wide store. The companion keeps a single lazily
 * built instance, which getInstance returns. Each accessor goes through getOrCreate before it
 * touches the underlying store.
 */
package app.prefs4

import android.os.Parcelable
import app.cache.core.LazyHolder
import app.util.crypto.decodeText
import java.io.Serializable

class EncryptedPreferences : LazyHolder<PreferenceStore>(), PreferenceStore {
    
    /**
     * Supplies the concrete store, a SharedPrefsStore; the accessors below never build it
     * themselves and reach it only through getOrCreate.
     */
    override fun create(): PreferenceStore {
        // Return an implementation of PreferenceStore
        return SharedPrefsStore()
    }

    override fun getString(key: String, defaultValue: String): String = getOrCreate().getString(key, defaultValue)
    override fun putString(key: String, value: String) = getOrCreate().putString(key, value)

    override fun getInt(key: String, defaultValue: Int): Int = getOrCreate().getInt(key, defaultValue)
    override fun putInt(key: String, value: Int) = getOrCreate().putInt(key, value)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = getOrCreate().getBoolean(key, defaultValue)
    override fun putBoolean(key: String, value: Boolean) = getOrCreate().putBoolean(key, value)

    override fun getLong(key: String, defaultValue: Long): Long = getOrCreate().getLong(key, defaultValue)
    override fun putLong(key: String, value: Long) = getOrCreate().putLong(key, value)

    override fun getFloat(key: String, defaultValue: Float): Float = getOrCreate().getFloat(key, defaultValue)
    override fun putFloat(key: String, value: Float) = getOrCreate().putFloat(key, value)

    override fun getDouble(key: String, defaultValue: Double): Double = getOrCreate().getDouble(key, defaultValue)
    override fun putDouble(key: String, value: Double) = getOrCreate().putDouble(key, value)

    /**
     * Unlike the other getters this takes no default value, so the nullable result from the store
     * is passed back to the caller as is.
     */
    override fun getBytes(key: String): ByteArray? = getOrCreate().getBytes(key)
    override fun putBytes(key: String, value: ByteArray) = getOrCreate().putBytes(key, value)

    override fun remove(key: String) = getOrCreate().remove(key)
    override fun apply() = getOrCreate().apply()

    override fun putParcelable(key: String, value: Parcelable) {
        getOrCreate().putParcelable(key, value)
    }

    /**
     * The Class argument is forwarded so the store can return a T, and a null from the store comes
     * back unchanged.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return getOrCreate().getParcelable(key, clazz)
    }

    override fun putSerializable(key: String, value: Serializable) {
        getOrCreate().putSerializable(key, value)
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        return getOrCreate().getSerializable(key, clazz)
    }

    companion object {
        // Shared instance, created on first access
        private val sharedInstance: EncryptedPreferences by lazy { EncryptedPreferences() }

        @JvmStatic
        fun getInstance(): EncryptedPreferences = sharedInstance

        @JvmField
        val prefsName: String = decodeText(byteArrayOf(), 167)
    }
}
