package app.core.net.api

import android.content.Context
import android.content.pm.ApplicationInfo

/** The debug switch: on when the launch config turns it on, or when the app is debuggable. */
object CacheFlagStore {

    @JvmStatic
    val instance: CacheFlagStore
        get() = this

    var contextProvider: (() -> Context)? = null

    var overrideFlag: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean {
        if (overrideFlag) return true
        val context = contextProvider?.invoke() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
