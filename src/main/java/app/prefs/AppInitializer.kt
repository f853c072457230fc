/*
 * Storage-priority startup hook that acts only in the main process. It initializes MmkvStore and
 * then registers a PrefsStore as the value behind EncryptedPreferences. The other lifecycle
 * callbacks are empty.
 */
package app.prefs

import android.app.Application
import android.content.Context
import app.prefs4.EncryptedPreferences
import app.storage.MmkvStore
import sdk.module.loader.AppInitCallback
import sdk.module.loader.InitPriority

class AppInitializer : AppInitCallback {
    override fun getPriority(): Int = InitPriority.STORAGE.value

    override fun onBaseContextAttached(application: Application) {
    }

    override fun onCreate(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        // Runs first because every PrefsStore method goes through MmkvStore.getInstance(), so the
        // store must be ready before preferences can be used.
        MmkvStore.initialize()
        val preferences = EncryptedPreferences.getInstance()
        preferences.setValue(PrefsStore())
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onForeground(application: Application, isForeground: Boolean) {
    }
}
