/*
 * Singleton over one private SharedPreferences file, opened from the application context when the
 * object is first used. Each put runs an androidx edit block, which writes with apply by default,
 * so the write is asynchronous. Each get returns the supplied default when the key is missing.
 */
package app.session.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.util3.AppContext.getApplication
import app.util.crypto.decodeText

object KeyValueStore {
    /**
     * Runs on first access to the object, so the application context must already be set by then.
     */
    private val prefs: SharedPreferences = getApplication().getSharedPreferences(decodeText(byteArrayOf(18, 70, 75, 98, 90, 85, 35, 122, 53, 42, 85, 31, 86, 35, 62, 74, 44), 218), Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) = prefs.edit { putInt(key, value) }
    fun putString(key: String, value: String) = prefs.edit { putString(key, value) }
    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)
    fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)
    /**
     * The elvis keeps the return type non-null even if the platform call yields null.
     */
    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def
    fun putLong(key: String, value: Long) = prefs.edit { putLong(key, value) }

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = prefs.edit { putBoolean(key, value) }

    /**
     * A decoded constant exposed as a static field for Java callers; nothing in this object reads
     * it.
     */
    @JvmField
    val headerName: String =  decodeText(byteArrayOf(11, 27, 12, 8, 94, 75, 38, 122, 28, 36, 105, 53, 75, 27, 26, 122, 51, 16, 104, 62, 122, 27, 105, 42, 36, 71, 11, 75, 38, 19, 28, 74, 69, 42, 51, 12, 25, 10, 30, 44, 126, 15, 42, 94, 16, 41, 19, 28, 122, 56, 10, 14, 25, 101, 47, 45, 60, 62, 17, 25, 44, 94, 16, 25, 49, 21, 28, 122, 53, 14, 46, 23, 56, 108, 76, 21, 106, 107, 78, 20, 70, 71, 77, 8, 42, 91, 46, 23, 66, 30, 30, 34, 39, 27, 24, 111, 54, 91, 102, 125), 56)
}
