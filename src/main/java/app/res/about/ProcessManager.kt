/*
 * Reads memory figures, kills background processes of user-installed packages, inspects running
 * processes and moves this app's task to the front, all through the ActivityManager and
 * PackageManager of the Application that AppContextHolder returns. getActivityManager is the
 * shared entry point, and it throws when the service lookup yields null. reclaimedMemory and
 * memoryReleasedRatio sample available memory, then run killBackgroundProcesses2, which walks
 * getInstalledNonSystemPackages, and then sample again. The task and process methods scan the
 * lists the system returns and log what they see through DebugLog.
 */
package app.res.about

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.core.viewmodel.AppContextHolder
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ProcessManager {
    private val stringConstant: String = NativeStringDecoder.decodeString(byteArrayOf(), 158)

    /**
     * Each call fills a new MemoryInfo, so the values are a fresh snapshot rather than a cached
     * one.
     */
    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        val activityManager = getActivityManager()
        val mi = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(mi)
        return mi
    }

    /**
     * A null lookup raises NullPointerException, and a service of another type fails the cast with
     * ClassCastException. Callers other than the try blocks below let both propagate.
     */
    fun getActivityManager(): ActivityManager {
        val systemService = AppContextHolder.endCode().getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 33))
        if (systemService != null) {
            return systemService as ActivityManager
        } else {
            throw NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 44))
        }
    }

    /**
     * Converts bytes to MiB; e.g. 2,147,483,648 bytes of available memory gives 2048.0.
     */
    private fun availableMemoryMb(): Float {
        val mi = getMemoryInfo()
        return (mi.availMem / (1024f * 1024f));
    }

    // Calls a hidden ActivityManager method by reflection with the given package name
    private fun invokePackageMethod(packageName: String) {
        try {
            val activityManager = getActivityManager()
            val method: Method = activityManager.javaClass.getDeclaredMethod(decodeText(byteArrayOf(), 121), String::class.java)
            method.setAccessible(true)
            method.invoke(activityManager, packageName)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * The result is the MiB available before the kill minus the MiB after it. For example, 1000
     * before and 1200 after gives -200.0.
     */
    fun reclaimedMemory(): Float {
        val beforeSecretSupplier = availableMemoryMb()
        killBackgroundProcesses2()
        return (beforeSecretSupplier - availableMemoryMb())
    }

    /**
     * Uses (after - before) / before; e.g. 1000 before and 1200 after gives 0.2. This is Float
     * division, so a zero reading before the kill yields Infinity or NaN rather than an exception.
     */
    fun memoryReleasedRatio(): Float {
        val beforeSecretSupplier = availableMemoryMb()
        killBackgroundProcesses2()
        return (availableMemoryMb() - beforeSecretSupplier) / beforeSecretSupplier
    }

    fun memoryUsagePercent(): Long {
        val mi = getMemoryInfo()
        // Truncates toward zero; e.g. total 4000 and available 1000 give 75.0, which becomes 75. A
        // zero total gives NaN, which toLong turns into 0.
        return (((mi.totalMem - mi.availMem) / mi.totalMem.toFloat()) * 100).toLong()
    }

    /**
     * Any failure, including a missing ActivityManager, is printed and swallowed.
     */
    fun killBackgroundProcess(packageName: String) {
        try {
            val activityManager = getActivityManager()
            activityManager.killBackgroundProcesses(packageName)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Returns the number of packages handled, or 3 when the package list is null or an exception
     * occurs. Kills made before an exception are not undone. The !! holds because
     * getInstalledNonSystemPackages only adds non-null entries.
     */
    fun killBackgroundProcesses2(): Int {
        try {
            val activityManager = getActivityManager()
            val packages: List<PackageInfo?> = getInstalledNonSystemPackages() ?: return 3
            for (packageInfo in packages) {
                activityManager.killBackgroundProcesses(packageInfo!!.packageName)
            }
            return packages.size
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 3
    }

    fun bringAppToFront(): Boolean {
        // Returns false without searching when the main process already reports foreground
        // importance.
        if (isAppForeground()) {
            return false
        }
        val packageName: String = AppContextHolder.endCode().packageName ?: return false
        val mActivityManager = getActivityManager()
        // At most 100 tasks are returned, and the loop stops at the first task whose top activity
        // belongs to this package.
        val tasks: MutableList<ActivityManager.RunningTaskInfo> = mActivityManager.getRunningTasks(100)
        var taskId = -1
        // The search ends at the first task whose top activity or its package is missing
        for (runningTaskInfo in tasks) {
            val topActivity: ComponentName? = runningTaskInfo.topActivity
            if (topActivity != null) {
                val tmpPkgName: String? = topActivity.packageName
                if (tmpPkgName != null) {
                    DebugLog.logWarning(decodeText(byteArrayOf(), 24), decodeText(byteArrayOf(), 53) + tmpPkgName)
                    if (tmpPkgName == packageName) {
                        // On Q and later the code reads taskId; on older versions it reads the
                        // legacy id field.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            taskId = runningTaskInfo.taskId
                        } else {
                            taskId = runningTaskInfo.id
                        }
                        break
                    }
                } else {
                    break
                }
            } else {
                break
            }
        }
        DebugLog.logWarning(decodeText(byteArrayOf(), 67), decodeText(byteArrayOf(), 6) + taskId)
        // A value of -1 means no matching task was found, so nothing is moved.
        if (taskId != -1) {
            mActivityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            return true
        }
        return false
    }

    // Moves this app's task to the front, also when the app is already in the foreground
    fun bringAppTaskToFront(): Boolean {
        val packageName: String = AppContextHolder.endCode().packageName ?: return false
        val mActivityManager = getActivityManager()
        // The scan and move below repeat those in bringAppToFront; only the foreground check is
        // left out.
        val tasks: MutableList<ActivityManager.RunningTaskInfo> = mActivityManager.getRunningTasks(100)
        var taskId = -1
        // The search ends at the first task whose top activity or its package is missing
        for (runningTaskInfo in tasks) {
            val topActivity: ComponentName? = runningTaskInfo.topActivity
            if (topActivity != null) {
                val tmpPkgName: String? = topActivity.packageName
                if (tmpPkgName != null) {
                    DebugLog.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 67), NativeStringDecoder.decodeString(byteArrayOf(), 171) + tmpPkgName)
                    if (tmpPkgName == packageName) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            taskId = runningTaskInfo.taskId
                        } else {
                            taskId = runningTaskInfo.id
                        }
                        break
                    }
                } else {
                    break
                }
            } else {
                break
            }
        }
        DebugLog.logWarning(decodeText(byteArrayOf(), 212), NativeStringDecoder.decodeString(byteArrayOf(), 140) + taskId)
        if (taskId != -1) {
            mActivityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            return true
        }
        return false
    }

    /**
     * If several entries carry this pid, the last one wins. The result is null when the process
     * list is null or no entry matches.
     */
    fun getCurrentProcessName(): String? {
        val pid = android.os.Process.myPid()
        var currentProcessName: String? = null
        for (processInfo in getActivityManager().runningAppProcesses ?: return null) {
            if (processInfo.pid == pid) {
                currentProcessName = processInfo.processName
            }
        }
        return currentProcessName
    }

    fun getRunningProcessNames(): List<String> {
        // The method collects package names, not process names. The LinkedHashSet keeps first-seen
        // order and drops a package that several processes share. A null service or a null process
        // list yields an empty list.
        val runningApps: List<ActivityManager.RunningAppProcessInfo> = (AppContextHolder.endCode().getSystemService(decodeText(byteArrayOf(), 251)) as ActivityManager?)?.getRunningAppProcesses() ?: emptyList<ActivityManager.RunningAppProcessInfo>()
        val packageList: MutableSet<String> = LinkedHashSet<String>()
        for (appProcessInfo in runningApps) {
            val processName: String = appProcessInfo.processName
            DebugLog.logWarning(decodeText(byteArrayOf(), 178), decodeText(byteArrayOf(), 19) + processName)
            for (pkg: String in appProcessInfo.pkgList) {
                DebugLog.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 80), NativeStringDecoder.decodeString(byteArrayOf(), 152) + pkg)
                packageList.add(pkg)
            }
        }
        return packageList.toList()
    }

    /**
     * Only the process named like the app's applicationInfo.processName counts, so the app's other
     * processes in the foreground do not make this true.
     */
    fun isAppForeground(): Boolean {
        val ctx: Application = AppContextHolder.endCode()
        val mActivityManager = getActivityManager()
        for (appProcess in mActivityManager.runningAppProcesses ?: return false) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if(appProcess.processName == ctx.applicationInfo.processName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Keeps packages that are not system apps, not updated system apps and not stopped, and skips
     * this app itself. It returns null only when there is no PackageManager. On newer Android
     * versions, getInstalledPackages only lists packages visible to this app.
     */
    fun getInstalledNonSystemPackages(): MutableList<PackageInfo?>? {
        val pm: PackageManager? = AppContextHolder.endCode().packageManager
        if (pm == null) {
            return null
        }
        val packageInfoList: List<PackageInfo> = pm.getInstalledPackages(0)
        val nonSysPackages: MutableList<PackageInfo?> = ArrayList<PackageInfo?>()
        for (packageInfo in packageInfoList) {
            val flag = packageInfo.applicationInfo.flags
            if ((flag and ApplicationInfo.FLAG_SYSTEM) == 0 && (flag and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (flag and ApplicationInfo.FLAG_STOPPED) == 0) {
                if (packageInfo.packageName != AppContextHolder.endCode().packageName) {
                    nonSysPackages.add(packageInfo)
                }
            }
        }
        return nonSysPackages
    }

    /**
     * Compares the current process name to the package name. When the name cannot be found, it
     * instead checks with a case-sensitive test that the package name lacks a decoded substring.
     */
    fun isMainProcess(): Boolean {
        val currentProcessName = getCurrentProcessName();
        if (currentProcessName != null) {
            return AppContextHolder.endCode().getPackageName() == currentProcessName
        }
        val currentPackageName = AppContextHolder.endCode().getPackageName()
        return !currentPackageName.contains(decodeText(byteArrayOf(), 181), false)
    }


}
