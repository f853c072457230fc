package app.storage.holder.app

import android.app.Application

/** The running Application as the storage layer holds it; set by the activity-tracker module at start. */
object AppContextHolder {
    @JvmField
    var AppContextHolder: Application? = null
}
