package app.display.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.text.format.Formatter
import app.core.viewmodel.AppContextHolder
import app.drawable.items.DrawableItem

/** Byte counters of the device and of each app (by uid), for the network speed pages. */
object TrafficMonitor {

    private var cachedApps: List<DrawableItem>? = null

    val totalRxBytes: Long
        get() = TrafficStats.getTotalRxBytes().coerceAtLeast(0L)

    val totalTxBytes: Long
        get() = TrafficStats.getTotalTxBytes().coerceAtLeast(0L)

    /** The installed apps that may use the network (uid in badgeCount), read once. */
    fun getCachedAppList(): List<DrawableItem> {
        cachedApps?.let { return it }
        val pm = AppContextHolder.getContext().packageManager
        val apps = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            .filter { info -> info.requestedPermissions?.contains(Manifest.permission.INTERNET) == true }
            .mapNotNull { info -> info.applicationInfo }
            .distinctBy { it.uid }
            .map { app -> DrawableItem(app.loadLabel(pm).toString(), app.loadIcon(pm), app.uid) }
        cachedApps = apps
        return apps
    }

    /** Received and sent bytes of one uid; 0 where the counters are not available. */
    fun getUidTrafficSafely(uid: Int): LongArray = try {
        longArrayOf(
            TrafficStats.getUidRxBytes(uid).coerceAtLeast(0L),
            TrafficStats.getUidTxBytes(uid).coerceAtLeast(0L)
        )
    } catch (e: Exception) {
        longArrayOf(0L, 0L)
    }

    /** Type name of the active network, empty when there is none. */
    @Suppress("DEPRECATION")
    fun getActiveNetworkName(): String {
        val cm = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.typeName ?: ""
    }

    fun formatBytes(bytes: Long): String = Formatter.formatFileSize(AppContextHolder.getContext(), bytes)
}
