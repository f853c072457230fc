/*
 * Key-value wrapper over one private SharedPreferences file, opened lazily from the application
 * context on first access. Every write goes through edit, which uses apply and so persists
 * asynchronously. Booleans are stored as ints (1 or 0), so they must be read back with getBoolean
 * here. putObject stores text as it is and any other value as Gson JSON.
 */
package app.cache.db

import android.content.Context
import android.content.SharedPreferences
import app.core.viewmodel.AppContextHolder
import app.core.viewmodel.AppViewModel
import com.google.gson.Gson

object PrefsStore {

    private val prefs: SharedPreferences by lazy {
        AppContextHolder.getApplicationContext().run {
            // The file name is the package name's hashCode in decimal, so it stays the same for
            // the same package.
            getSharedPreferences(packageName.hashCode().toString(), Context.MODE_PRIVATE)
        }
    }

    private val gson: Gson
        get() = AppViewModel.jsonProvider.gson
    // ----- internal helper -----
    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        getEditor().let { editor ->
            block(editor)
            editor.apply()
        }
    }

    private fun getEditor(): SharedPreferences.Editor {
        return prefs.edit()
    }

    /**
     * Returns the stored value, so a write can sit inside an expression.
     */
    fun putString(key: String, value: String) = value.also {
        edit { putString(key, value) }
    }

    fun putInt(key: String, value: Int) = value.also {
        edit { putInt(key, value) }
    }

    fun putLong(key: String, value: Long) = value.also {
        edit { putLong(key, value) }
    }

    fun putBoolean(key: String, value: Boolean) = value.also {
        // Because the value is stored as an int, reading this key through
        // SharedPreferences.getBoolean would throw ClassCastException.
        edit { putInt(key, if (value) 1 else 0) }
    }

    fun getString2(key: String,) : String {
        // A missing key and a stored null both read as an empty string.
        return prefs.getString(key,"") ?: ""
    }

    fun getInt2(key: String,default : Int = 0) : Int {
        return prefs.getInt(key,default)
    }

    fun getLong2(key: String,default : Long = 0) : Long {
        return prefs.getLong(key,default)
    }

    fun getBoolean(key: String,default : Boolean = false) : Boolean {
        return prefs.getInt(key, if (default) 1 else 0) != 0
    }

    /**
     * Always returns true, because apply reports no result.
     */
    fun remove(key: String): Boolean = edit { remove(key) }.let { true }

    fun putObject(key: String, value: Any) : String {
        val callString = when (value) {
            is CharSequence -> value.toString()
            else -> gson.toJson(value)
        }
        return putString(key, callString)
    }
}
