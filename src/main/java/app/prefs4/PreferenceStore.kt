package app.prefs4

import android.os.Parcelable
import java.io.Serializable

/** A typed key-value store: the app's preference stores implement it. */
interface PreferenceStore {
    fun getString(key: String, defaultValue: String = ""): String
    fun putString(key: String, value: String)
    fun getInt(key: String, defaultValue: Int): Int
    fun putInt(key: String, value: Int)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getLong(key: String, defaultValue: Long): Long
    fun putLong(key: String, value: Long)
    fun getFloat(key: String, defaultValue: Float): Float
    fun putFloat(key: String, value: Float)
    fun getDouble(key: String, defaultValue: Double): Double
    fun putDouble(key: String, value: Double)
    fun getBytes(key: String): ByteArray?
    fun putBytes(key: String, value: ByteArray)
    fun putParcelable(key: String, value: Parcelable)
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?
    fun putSerializable(key: String, value: Serializable)
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T?

    /** Stores that write through have nothing to remove, write out or clear beyond their own calls. */
    fun remove(key: String) {}
    fun apply() {}
    fun flush() {}
    fun clear() {}
}
