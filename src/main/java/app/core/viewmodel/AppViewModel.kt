package app.core.viewmodel

import android.content.Context
import app.storage.GsonHolder

/** The running app's context and shared JSON converter, for the caches. */
object AppViewModel {
    val jsonProvider: GsonHolder get() = GsonHolder

    val context: Context get() = AppContextHolder.getAppContext()
}
