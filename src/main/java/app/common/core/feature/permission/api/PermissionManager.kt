package app.common.core.feature.permission.api

import android.content.Context

/** Asks for the app's runtime permissions (see app.velmevel.permission.PermissionHelper). */
interface PermissionManager {
    fun hasPermission(context: Context): Boolean

    fun requestPermissions()
}
