/*
 * Stores values of mixed types under string keys in an ArrayMap and reads them back through typed
 * getters, each of which delegates to the generic get with its own default. put overwrites a key,
 * size reports the entry count, and clone builds a presized copy holding the same value
 * references.
 */
package app.state.bundle

import android.os.Parcelable
import android.util.ArrayMap
import java.io.Serializable

class Bundle2() : Cloneable {
    private var map: ArrayMap<String, Any> = ArrayMap()

    constructor(
        capacity: Int,
    ) : this() {
        // Replaces the map made by the primary constructor with one presized for capacity entries,
        // so filling it does not regrow it.
        map = ArrayMap(capacity)
    }

    fun getParcelable(
        key: String,
        defaultValue: Parcelable? = null,
    ): Parcelable? {
        return get(key, defaultValue)
    }

    fun getDouble(
        key: String,
        defaultValue: Double? = null,
    ): Double? {
        return get(key, defaultValue)
    }

    fun getSerializable(
        key: String,
        defaultValue: Serializable? = null,
    ): Serializable? {
        return get(key, defaultValue)
    }

    fun getShort(
        key: String,
        defaultValue: Short? = null,
    ): Short? {
        return get(key, defaultValue)
    }

    fun getString(
        key: String,
        defaultValue: String? = null,
    ): String? {
        return get(key, defaultValue)
    }

    // Falls back to defaultValue when the key is absent or mapped to null.
    operator fun <T : Any> get(key: String, defaultValue: T?): T? {
        val stored = map.get(key)
        if (stored != null && map.containsKey(key)) {
            // The cast is unchecked because T is erased, so a value stored with another type is
            // not caught here; the mismatch only shows where the caller uses the result.
            return stored as T
        }

        return defaultValue
    }

    fun getFloat(
        key: String,
        defaultValue: Float? = null,
    ): Float? {
        return get(key, defaultValue)
    }

    fun getBoolean(
        key: String,
        defaultValue: Boolean? = null,
    ): Boolean? {
        return get(key, defaultValue)
    }

    fun getCharSequence(
        key: String,
        defaultValue: CharSequence? = null,
    ): CharSequence? {
        return get(key, defaultValue)
    }

    fun getChar(
        key: String,
        defaultValue: Char? = null,
    ): Char? {
        return get(key, defaultValue)
    }

    fun getByte(
        key: String,
        defaultValue: Byte? = null,
    ): Byte? {
        return get(key, defaultValue)
    }

    fun getLong(
        key: String,
        defaultValue: Long? = null,
    ): Long? {
        return get(key, defaultValue)
    }

    fun getInteger(
        key: String,
        defaultValue: Int? = null,
    ): Int? {
        return get(key, defaultValue)
    }

    fun size(): Int {
        return map.size
    }

    fun put(
        key: String,
        value: Any,
    ) {
        // Overwrites any earlier value for key; value is non-null, so stored entries are never
        // null.
        map.put(key, value)
    }

    override fun clone(): Bundle2 {
        // Presized with the current count; entries are copied by reference, so mutable values are
        // shared with the original.
        val b = Bundle2(size())
        for ((k, v) in map.entries) {
            b.put(k, v)
        }

        return b
    }
}
