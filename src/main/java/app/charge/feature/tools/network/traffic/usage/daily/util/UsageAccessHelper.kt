package app.charge.feature.tools.network.traffic.usage.daily.util

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import app.display.util.TrafficMonitor

// The usage page's access check: the system's usage-access switch for this app, its settings page, byte counts as text.
object UsageAccessHelper {

    @Suppress("DEPRECATION")
    fun hasUsageAccess(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }

    fun createUsageAccessIntent(): Intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)

    fun formatBytes(bytes: Long): String = TrafficMonitor.formatBytes(bytes)
}
