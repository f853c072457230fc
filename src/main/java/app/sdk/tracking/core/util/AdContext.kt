package app.sdk.tracking.core.util

import android.content.Context

/** The app's identifier in a device report: its package name. */
object AdContext {
    fun getIdentifier(context: Context): String = context.packageName
}
