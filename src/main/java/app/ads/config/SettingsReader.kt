/*
 * Reads typed settings from the string map returned by RemoteConfig.getConfigMap(). Each typed
 * getter takes the raw string from getRawValue and parses it, returning the caller's default when
 * the map is null, the key is absent or parsing fails. Flags and presets just pair fixed keys with
 * defaults, and list getters parse a JSON string array with Gson. This object stores no values, so
 * each read asks RemoteConfig again.
 */
package app.ads.config

import app.text.decode.StringDecoder
import app.util.crypto.decodeText
import app.util3.GsonUtils
import com.google.gson.reflect.TypeToken
import com.x.q.NativeStringDecoder

object SettingsReader {
    @JvmField
    val instance = this

    @JvmStatic
    fun getInstance() = this


    val getBooleanFlagA: Boolean
        get() = getBoolean(decodeText(byteArrayOf(), 188), true)
    val getBooleanFlagB: Boolean
        get() = getBoolean(NativeStringDecoder.decodeString(byteArrayOf(), 64))

    val getBooleanFlagC: Boolean
        get() = getBoolean(StringDecoder.getDecodedString07(), true)

    fun getIntPresetA(defaultValue: Int = 0): Int {
        return getInt(decodeText(byteArrayOf(), 201), defaultValue)
    }

    val getIntPresetB: Int
        get() = getInt(NativeStringDecoder.decodeString(byteArrayOf(), 216), 60)

    fun getLongPresetA(defaultValue: Long = 0L): Long {
        return getLong(decodeText(byteArrayOf(), 119), defaultValue)
    }

    fun getFloatPresetA(defaultValue: Float = 0f): Float {
        return getFloat(NativeStringDecoder.decodeString(byteArrayOf(), 8), defaultValue)
    }

    fun getLongPresetB(defaultValue: Long = 0L): Long {
        return getLong(NativeStringDecoder.decodeString(byteArrayOf(), 152), defaultValue)
    }

    fun getLongPresetC(defaultValue: Long = 0L): Long {
        return getLong(NativeStringDecoder.decodeString(byteArrayOf(), 18), defaultValue)
    }

    fun getFloatPresetB(defaultValue: Float = 1f): Float {
        return getFloat(NativeStringDecoder.decodeString(byteArrayOf(), 216), defaultValue)
    }

    fun getLongPresetD(defaultValue: Long = 0L): Long {
        return getLong(NativeStringDecoder.decodeString(byteArrayOf(), 93), defaultValue)
    }

    fun getLongPresetE(defaultValue: Long = 0L): Long {
        return getLong(decodeText(byteArrayOf(), 200), defaultValue)
    }

    val getTimeoutMillis: Long
        get() {
            val defaultTimeout = 5000L
            return getLong(NativeStringDecoder.decodeString(byteArrayOf(), 130), defaultTimeout)
        }

    // Booleans are stored as integers; any non-zero value counts as true.
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // A stored "2" reads as true and "0" as false; with default true, a missing key passes 1
        // and yields true.
        return getInt(key, if (defaultValue) 1 else 0) != 0
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        // Missing keys give "", which toIntOrNull rejects, so absent and malformed values such as
        // "12abc" both return the default.
        return getRawValue(key).toIntOrNull() ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return getRawValue(key).toLongOrNull() ?: defaultValue
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return getRawValue(key).toFloatOrNull() ?: defaultValue
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return getRawValue(key).toDoubleOrNull() ?: defaultValue
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // Unlike the numeric getters, a stored empty string is returned as is; only a null map or
        // a missing key yields the default.
        return RemoteConfig.getConfigMap()?.get(key) ?: defaultValue
    }

    fun getRawValue(key: String): String {
        return RemoteConfig.getConfigMap()?.get(key) ?: ""
    }

    fun getIntList(key: String): List<Int>? {
        // Entries that are not integers become 0, so ["3","x"] gives [3, 0]; a missing key gives
        // null.
        return parseStringList(key)?.map { it.toIntOrNull() ?: 0 }
    }

    fun parseStringList(key: String): List<String>? {
        val json = getRawValue(key)
        return if (json.isEmpty()) {
            null
        } else {
            // The anonymous TypeToken subclass keeps the List<String> element type, which a plain
            // class literal would lose to erasure.
            val stringListType = object : TypeToken<List<String>>() {}.type

            GsonUtils.fromJson7(json, stringListType)
        }
    }

    val getStringListDefault: List<String>?
        get() = parseStringList(NativeStringDecoder.decodeString(byteArrayOf(), 155))

    val getStringListDefaultB: List<String>?
        get() = parseStringList(decodeText(byteArrayOf(), 122))
}
