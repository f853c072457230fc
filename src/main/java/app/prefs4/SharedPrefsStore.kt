/*
 * Keeps primitives, strings, byte arrays, doubles and objects in one private SharedPreferences
 * file, behind the PreferenceStore interface. Byte arrays become Base64 text, doubles become
 * decimal text and Serializable or Parcelable values become Gson JSON, so all of them end up in
 * putString. The other primitives use the typed SharedPreferences slots. Reads go straight to the
 * preferences, while every write goes through one shared, lazily created editor followed by apply.
 */
package app.prefs4

import android.content.Context.MODE_PRIVATE
import android.os.Parcelable
import android.util.Base64
import app.core.base.data.log.error
import app.util3.AppContext
import app.core.base.util.AppLogger
import app.util3.GsonUtils
import app.strings.builder.codec.appendDecoded
import app.strings.crypto.codec.text.decodeText
import com.x.q.NativeStringDecoder
import java.io.Serializable

internal class SharedPrefsStore : PreferenceStore {

    /**
     * The file is opened on first access, so AppContext.application must already be set before any
     * get or put runs.
     */
    private val prefs by lazy {
        //默认data/data/packagename/shared_prefs
        AppContext.application.getSharedPreferences(decodeText(byteArrayOf(), 110), MODE_PRIVATE)
    }

    /**
     * A single editor is reused for every write, and each put, remove or clear calls apply on it.
     */
    private val editor by lazy {
        prefs.edit()
    }

    override fun getBytes(key: String): ByteArray? {
        val s = getString(key, "")
        // A missing key and an empty stored string both return null, so an empty array written by
        // putBytes reads back as null.
        return if (s.isNotEmpty()) return Base64.decode(s, Base64.NO_WRAP) else null
    }

    // Stored as Base64 text so that getBytes can read back any bytes
    override fun putBytes(key: String, value: ByteArray): Unit =
        putString(key, Base64.encodeToString(value, Base64.NO_WRAP))

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float): Float  = prefs.getFloat(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int =
        prefs.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long =
        prefs.getLong(key, defaultValue)

    /**
     * The Elvis operator turns a null from getString into defaultValue, so callers always get a
     * non-null String.
     */
    override fun getString(key: String, defaultValue: String): String =
        prefs.getString(key, defaultValue) ?: defaultValue

    /**
     * Returns null, not empty text, for a missing key, and that value is handed on to the JSON
     * parser.
     */
    private fun getStringOrNull(key: String): String? = prefs.getString(key, null)


    //apply比commit快，但不能保证写入正确
    override fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun putSerializable(key: String, value: Serializable) {
        val json = GsonUtils.toJson(value)
        // If toJson yields null, nothing is stored and the value is only logged.
        if (null != json) this.putString(key, json)
        else AppLogger.error(
            NativeStringDecoder.decode(byteArrayOf(), 90),
            appendDecoded(
                byteArrayOf(), 138,
                StringBuilder().append(decodeText(byteArrayOf(), 160)).append(value)
            )
        )
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        val s = getString(key, "")
        // For example, "2.5" gives 2.5, while "abc" or a missing key gives defaultValue.
        return if (s.isNotEmpty()) return s.toDoubleOrNull() ?: defaultValue
        else defaultValue
    }

    override fun putParcelable(key: String, value: Parcelable) {
        val json = GsonUtils.toJson(value)
        if (null != json) this.putString(key, json)
        else AppLogger.error(
            NativeStringDecoder.decode(byteArrayOf(), 178),
            appendDecoded(
                byteArrayOf(), 245,
                StringBuilder().append(decodeText(byteArrayOf(), 111)).append(value)
            )
        )

    }

    override fun <T : Serializable> getSerializable(key: String, c: Class<T>): T? {
        val json = getStringOrNull(key)
        return GsonUtils.fromJsonToClass(json, c)
    }


    override fun <T : Parcelable> getParcelable(key: String, c: Class<T>): T? {
        val json = getStringOrNull(key)
        return GsonUtils.fromJsonToClass(json, c)
    }

    override fun putFloat(key: String, value: Float){
        editor.putFloat(key, value).apply()
    }

    /**
     * The value is saved as text so getDouble can parse it back; for example, 0.1 is stored as
     * "0.1".
     */
    override fun putDouble(key: String, value: Double): Unit =
        putString(key, value.toString())

    override fun putLong(key: String, value: Long){
        editor.putLong(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun clear() {
        editor.clear().apply()
    }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

    companion object {

        @JvmField
        val DEFAULT_KEY = NativeStringDecoder.decode(byteArrayOf(), 208)
        private val TAG = NativeStringDecoder.decode(byteArrayOf(), 74)


    }

}
