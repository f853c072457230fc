package app.prefs4

// The Preferences shortcuts in the top-level form that callers import by name.

fun getString(key: String, defaultValue: String): String = Preferences.getString(key, defaultValue)

fun getString8(key: String, defaultValue: String): String = Preferences.getString(key, defaultValue)

fun putString(key: String, value: String) = Preferences.putString(key, value)
