package app.envcheck

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.core.viewmodel.AppContextHolder

/** Facts about the app's install on this device that the reminders and the root checks read. */
object DeviceEnvironment {
    /** When the app was first installed, in milliseconds; now, when the system keeps no install time. */
    @JvmStatic
    fun getFirstInstallTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            .takeIf { it > 0L } ?: System.currentTimeMillis()

    /** USB debugging is on. */
    @JvmStatic
    fun isDebugEnabled(): Boolean =
        Settings.Global.getInt(AppContextHolder.getContext().contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    /** The developer options are on. */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = Settings.Global.getInt(
        AppContextHolder.getContext().contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
    ) == 1

    /** The system is signed with the public test keys. */
    @JvmStatic
    fun hasTestKeys(): Boolean = Build.TAGS?.contains("test-keys") == true
}
