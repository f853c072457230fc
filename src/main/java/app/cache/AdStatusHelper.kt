package app.cache

import android.content.Context
import app.route.registry.FeatureFlags

/** Whether the start runs under test flags; such a start skips the router set-up and takes the given application id. */
object AdStatusHelper {
    @JvmStatic
    fun getConfig(): FeatureFlags = FeatureFlags.disabled

    @JvmStatic
    fun isConfigured(context: Context, flags: FeatureFlags): Boolean = flags.isTestMode
}
