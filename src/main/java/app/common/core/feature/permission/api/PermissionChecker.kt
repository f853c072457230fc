package app.common.core.feature.permission.api

import android.content.Context

/** A permission the app asks for, and how many grants it has (see app.velmevel.permission.PermissionHelper). */
interface PermissionChecker {
    fun hasPermission(context: Context): Boolean

    fun getCount(context: Context): Int

    fun requestPermissions(context: Context)
}
