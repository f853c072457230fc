/*
 * Gives Java and Kotlin callers static entry points to the shared preference store. Each function
 * fetches EncryptedPreferences.getInstance() at call time and forwards its arguments and result
 * unchanged. As a result, all of them read and write the same underlying store and share its lazy
 * creation on first use.
 */
package app.prefs4

import android.os.Parcelable
import java.io.Serializable

// Static shortcuts to the shared EncryptedPreferences instance
object Preferences {
    @JvmStatic
    fun getString(key: String, defaultValue: String): String = EncryptedPreferences.getInstance().getString(key, defaultValue)
    @JvmStatic
    fun putString(key: String, value: String) = EncryptedPreferences.getInstance().putString(key, value)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = EncryptedPreferences.getInstance().getInt(key, defaultValue)
    @JvmStatic
    fun putInt(key: String, value: Int) = EncryptedPreferences.getInstance().putInt(key, value)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = EncryptedPreferences.getInstance().getBoolean(key, defaultValue)
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = EncryptedPreferences.getInstance().putBoolean(key, value)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = EncryptedPreferences.getInstance().getLong(key, defaultValue)
    @JvmStatic
    fun putLong(key: String, value: Long) = EncryptedPreferences.getInstance().putLong(key, value)

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float): Float = EncryptedPreferences.getInstance().getFloat(key, defaultValue)
    @JvmStatic
    fun putFloat(key: String, value: Float) = EncryptedPreferences.getInstance().putFloat(key, value)

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double): Double = EncryptedPreferences.getInstance().getDouble(key, defaultValue)
    @JvmStatic
    fun putDouble(key: String, value: Double) = EncryptedPreferences.getInstance().putDouble(key, value)

    /**
     * No default is taken here, so callers must handle a null result.
     */
    @JvmStatic
    fun getBytes(key: String): ByteArray? = EncryptedPreferences.getInstance().getBytes(key)
    @JvmStatic
    fun putBytes(key: String, value: ByteArray) = EncryptedPreferences.getInstance().putBytes(key, value)

    @JvmStatic
    fun remove(key: String) = EncryptedPreferences.getInstance().remove(key)
    /**
     * Passes straight through to the shared store's apply; this object adds no batching or
     * ordering of its own around the put calls.
     */
    @JvmStatic
    fun apply() = EncryptedPreferences.getInstance().apply()

    /**
     * The Class token is forwarded unchanged and fixes the returned type T; the result is
     * nullable.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = EncryptedPreferences.getInstance().getParcelable(key, clazz)
    @JvmStatic
    fun putParcelable(key: String, value: Parcelable) = EncryptedPreferences.getInstance().putParcelable(key, value)

    /**
     * Follows the same pattern as getParcelable, bounded by Serializable instead of Parcelable.
     */
    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? = EncryptedPreferences.getInstance().getSerializable(key, clazz)
    @JvmStatic
    fun putSerializable(key: String, value: Serializable) = EncryptedPreferences.getInstance().putSerializable(key, value)
}
