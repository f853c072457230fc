/*
 * Wraps PackageManager lookups as Context extensions that turn a package name, an archive path or
 * a PackageInfo into a label, version, icon or enabled state. The by-name helpers fetch
 * PackageInfo with no flags and pass it to the PackageInfo-based helpers. The own-app helpers feed
 * the context's own package name into the by-name helpers. A missing package yields an empty
 * string, 0, null or false instead of throwing.
 */
package app.cache

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

object PackageUtils {

    fun Context.getOwnAppName(): CharSequence {
        return getAppLabelByPackageName(packageName)
    }

    fun Context.getOwnVersionName(): String {
        return getVersionNameByPackageName(packageName)
    }

    fun Context.getOwnVersionCode(): Long {
        return getVersionCodeByPackageName(packageName)
    }

    fun Context.getAppLabelByPackageName(packageName: String): CharSequence {
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            getAppLabel(packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun Context.getVersionNameByPackageName(packageName: String): String {
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            getVersionName(packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun Context.getVersionCodeByPackageName(packageName: String): Long {
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            getVersionCode(packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    fun Context.getAppIconByPackageName(packageName: String): Drawable? {
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            getAppIcon(packageInfo)
        } catch (ignore: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun Context.isPackageEnabled(packageName: String): Boolean {
        return try {
            // Any exception, not only an unknown package name, is reported as disabled.
            packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (ignore: Exception) {
            false
        }
    }

    fun Context.getArchivePackageInfo(filePath: String): PackageInfo? {
        // A path that does not exist or names a directory returns null before the package manager
        // is asked to parse it.
        if (!java.io.File(filePath).isFile) return null
        return try {
            packageManager?.getPackageArchiveInfo(filePath, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Both filters default to false, so by default the result drops the calling app and every
     * package flagged FLAG_SYSTEM. Entries whose applicationInfo is null are always dropped.
     */
    fun Context.getFilteredInstalledPackages(
        includeOwnPackage: Boolean = false, includeSystemPackages: Boolean = false
    ): List<PackageInfo> {
        val list = ArrayList<PackageInfo>()
        packageManager.getInstalledPackages(0).forEach {
            val appInfo = it?.applicationInfo
            if (appInfo != null
                && (includeOwnPackage || it.packageName != packageName)
                && (includeSystemPackages || appInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0)
            ) {
                list.add(it)
            }
        }
        return list
    }

    fun Context.getAppIcon(packageInfo: PackageInfo): Drawable? {
        return try {
            packageInfo.applicationInfo.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun Context.getAppLabel(packageInfo: PackageInfo): CharSequence {
        return try {
            // loadLabel falls back to the package name when the app declares no label.
            packageInfo.applicationInfo.loadLabel(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun Context.getVersionName(packageInfo: PackageInfo): String {
        return packageInfo.versionName
    }

    fun Context.getVersionCode(packageInfo: PackageInfo): Long {
        // API 28 added longVersionCode, which carries the major version in its upper 32 bits.
        // Older releases only expose the int versionCode, which is widened here.
        return if (Build.VERSION.SDK_INT >= 28) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    }

}
