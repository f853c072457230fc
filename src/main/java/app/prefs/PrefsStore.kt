/*
 * Adapts MmkvStore to the PreferenceStore interface. Primitive, string, byte and Parcelable calls
 * go straight to MmkvStore.getInstance(), while Serializable values are saved as JSON strings
 * through GsonUtils. No state is held here, so every call looks up the singleton again, and
 * MmkvStore must be initialized before the first call.
 */
package app.prefs

import android.os.Parcelable
import app.prefs4.PreferenceStore
import app.storage.MmkvStore
import app.util3.GsonUtils
import java.io.Serializable

class PrefsStore : PreferenceStore {
    override fun getBytes(key: String): ByteArray? = MmkvStore.getInstance().getBytes(key)

    override fun putBytes(key: String, value: ByteArray) = MmkvStore.getInstance().putBytes(key, value)

    override fun getBoolean(key: String, defValue: Boolean): Boolean = MmkvStore.getInstance().getBoolean(key, defValue)

    override fun getFloat(key: String, defValue: Float): Float = MmkvStore.getInstance().getFloat(key, defValue)

    override fun getInt(key: String, defValue: Int): Int = MmkvStore.getInstance().getInt(key, defValue)

    override fun getLong(key: String, defValue: Long): Long = MmkvStore.getInstance().getLong(key, defValue)

    override fun getString(key: String, defValue: String): String = MmkvStore.getInstance().getString(key, defValue)

    override fun putString(key: String, value: String) = MmkvStore.getInstance().putString(key, value)

    // Unchecked cast: a missing or unparsable value comes back as null
    @Suppress("UNCHECKED_CAST")
    override fun <T : Serializable> getSerializable(key: String, type: Class<T>): T {
        // Reads the JSON text that putSerializable stored under the same key and parses it into
        // the requested class.
        val json = getString(key)
        return GsonUtils.fromJsonToClass(json, type) as T
    }

    override fun putSerializable(key: String, value: Serializable) {
        // The value is stored as JSON text rather than Java serialization, so it reads back
        // through getString like any other string.
        val json = GsonUtils.toJson6(value)
        // Null or empty JSON is not written, so a failed serialization leaves any earlier value
        // under the key unchanged.
        if (json != null && json.isNotEmpty()) {
            putString(key, json)
        }
    }

    override fun putBoolean(key: String, value: Boolean) = MmkvStore.getInstance().putBoolean(key, value)

    override fun getDouble(key: String, defValue: Double): Double = MmkvStore.getInstance().getDouble(key, defValue)

    override fun putFloat(key: String, value: Float) = MmkvStore.getInstance().putFloat(key, value)

    override fun putDouble(key: String, value: Double) = MmkvStore.getInstance().putDouble(key, value)

    override fun putLong(key: String, value: Long) = MmkvStore.getInstance().putLong(key, value)

    override fun putInt(key: String, value: Int) = MmkvStore.getInstance().putInt(key, value)

    /**
     * Unlike getSerializable, this declares a nullable result.
     */
    override fun <T : Parcelable> getParcelable(key: String, type: Class<T>): T? = MmkvStore.getInstance().getParcelable(key, type)

    override fun putParcelable(key: String, value: Parcelable) = MmkvStore.getInstance().putParcelable(key, value)

    /**
     * Clears the whole store through its delegate, not just keys written by this class.
     */
    override fun clear() = MmkvStore.getInstance().delegate.clear()

    override fun remove(key: String) = MmkvStore.getInstance().remove(key)
}
