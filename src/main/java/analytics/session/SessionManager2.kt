package analytics.session

import android.content.Context
import app.cache.util.SpHelper

/** The attribution session: the user id the postbacks are sent for and the attribution API's base address, as set. */
class SessionManager2 private constructor() {

    private val prefs get() = SpHelper.getInstance(PREFS_NAME, Context.MODE_PRIVATE).prefs

    /** The base address kept in settings ("" while none is set). */
    fun getBaseUrl(): String = prefs.getString(KEY_BASE_URL, "").orEmpty()

    fun getUid(): String? = prefs.getString(KEY_UID, null)

    companion object {
        const val PREFS_NAME = "attribution_api"
        const val KEY_BASE_URL = "base_url"
        const val KEY_UID = "uid"

        private val lazyInstance by lazy { SessionManager2() }

        @JvmStatic
        fun getInstance(): SessionManager2 = lazyInstance
    }
}
