/*
 * Keeps the process's Application after init and answers app-name and archive-info queries through
 * PackageManager. init must run before getContext, getApplication or getAppName, because reading
 * the lateinit field before that throws. getAppName first passes the package name as an archive
 * path through getAppNameByPath, which goes through getApplicationInfoByPath and
 * getPackageArchiveInfo. When that yields an empty string, it falls back to the label of the
 * installed package.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppInfoUtils {

    private lateinit var application : Application

    fun init(context : Context){
        application = toApplication(context)
    }

    fun getContext():Context{
        return application
    }

    fun getApplication():Application{
        return application
    }


    /**
     * Returns the context itself when it is an Application. Otherwise its applicationContext is
     * cast, so an application context that is not an Application throws ClassCastException.
     */
    fun toApplication(context :Context):Application{
        if (context is Application) {
            return context
        }
        return when (val application = context.applicationContext) {
            is Application -> application
            else -> application as Application
        }
    }


    fun getAppName() : String{
        var appName = getAppNameByPath(getContext(),getContext().packageName)
        // The label read by path is empty when no archive info was found. Only then is the
        // installed package queried, and a missing package also gives "".
        if (appName.isEmpty()) {
            appName = try {
                val packageManager = getContext().packageManager
                val appInfo = packageManager.getApplicationInfo(getContext().packageName, 0)
                packageManager.getApplicationLabel(appInfo).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }

        }
        return appName
    }
    /**
     * 获取apk里面的应用信息
     */
    fun getApplicationInfoByPath(context: Context, sourcePath: String): ApplicationInfo? {
        return try {
            // An unparsable or missing archive gives null here, and the method returns null early.
            val pkgInf = getPackageArchiveInfo(context,sourcePath) ?: return null
            val appInf = pkgInf.applicationInfo
            // Pointing both source directories at the archive path lets getApplicationLabel load
            // label resources from that file rather than from an installed copy.
            appInf.sourceDir = sourcePath
            appInf.publicSourceDir = sourcePath
            appInf
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getAppNameByPath(context: Context, sourcePath: String): String{
        val appInf = getApplicationInfoByPath(context,sourcePath) ?: return ""
        return getAppLabel(context,appInf)
    }

    fun getAppLabel(context: Context,appInf: ApplicationInfo): String{
        return context.packageManager.getApplicationLabel(appInf).toString()
    }

    fun getPackageArchiveInfo(context: Context,apkPath: String): PackageInfo?{
        return try {
            context.packageManager.getPackageArchiveInfo(apkPath, 1)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
