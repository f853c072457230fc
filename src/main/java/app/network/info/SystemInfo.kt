package app.network.info

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import java.util.TimeZone

/** The device's time zone and the app's version, as the analytics events carry them. */
class SystemInfo private constructor() {

    fun getTimeZoneName(): String = TimeZone.getDefault().id

    fun getTimeZoneOffsetHours(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000

    /** The version name and the version code. */
    fun getAppVersion(context: Context): Pair<String, Long> {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return Pair(info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info))
    }

    companion object {
        @JvmStatic
        val instance: SystemInfo by lazy { SystemInfo() }

        /** A UTC time in milliseconds as the local clock shows it. */
        @JvmStatic
        fun utcToLocal(utc: Long): Long = utc + TimeZone.getDefault().getOffset(utc)
    }
}
