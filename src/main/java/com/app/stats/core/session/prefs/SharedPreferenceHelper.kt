package com.app.stats.core.session.prefs

import app.cache.db.PrefsStore

/** The stats core's key-value strings, kept in the app's shared preferences store. */
object SharedPreferenceHelper {

    fun getValue(key: String, defaultValue: String): String =
        PrefsStore.getString2(key).ifEmpty { defaultValue }

    fun putValue(key: String, value: String) {
        PrefsStore.putString(key, value)
    }
}
