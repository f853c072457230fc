package lib.framework.base.core.data.storage.impl

import android.content.Context
import android.content.SharedPreferences
import app.cleanup.AppContextHolder

/** The app's settings store: values read back by key. */
class KeyValueStore private constructor(private val prefs: SharedPreferences) {

    fun read(key: String): Any? = prefs.all[key]

    companion object {
        private const val FILE = "app_settings"

        @Volatile
        private var instance: KeyValueStore? = null

        @JvmStatic
        fun getInstance(): KeyValueStore = instance ?: synchronized(this) {
            instance ?: KeyValueStore(
                AppContextHolder.appContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
            ).also { instance = it }
        }
    }
}
