package app.cache

import android.content.Context
import app.cache.util.NetworkUtils

/** Reads whether the network is reachable: responses keep their own cache rules and the start waits for the session only then. */
class AdConfigReader private constructor() {
    fun isAllowed(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)

    companion object {
        @JvmStatic
        val initialized: AdConfigReader by lazy { AdConfigReader() }

        @JvmStatic
        fun shouldBypassCache(context: Context): Boolean = initialized.isAllowed(context)
    }
}
