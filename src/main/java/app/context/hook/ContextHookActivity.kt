package app.context.hook

import android.app.Activity
import android.content.Context
import app.util.AppInfoUtils

/**
 * An Activity that is never started, on the application's context: the ad SDKs that ask for an
 * Activity get this one when no activity is in front.
 */
class ContextHookActivity private constructor(base: Context) : Activity() {

    init {
        attachBaseContext(base)
    }

    companion object {
        @get:JvmName("activityLazyValue")
        val activityLazy: Activity by lazy { ContextHookActivity(AppInfoUtils.getContext()) }

        @JvmStatic
        fun getActivityLazy(): Activity = activityLazy

        @JvmStatic
        fun getActivity(): Activity = activityLazy
    }
}
