package app.envcheck

import android.content.Context

/** Facts about the app's install on this device that the reminders read. */
object DeviceEnvironment {
    /** When the app was first installed, in milliseconds; now, when the system keeps no install time. */
    @JvmStatic
    fun getFirstInstallTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            .takeIf { it > 0L } ?: System.currentTimeMillis()
}
