package app.prefs2

/** The string and boolean settings store the config snapshot is kept in. */
interface PreferenceStore {
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun getString(key: String, defValue: String): String
    fun putString(key: String, value: String)
    fun putBoolean(key: String, value: Boolean)
}
