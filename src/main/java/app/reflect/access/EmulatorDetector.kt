package app.reflect.access

import android.content.Context
import android.os.Build
import app.security.checks.SuspiciousAppFilter
import java.io.File

/** The device and install facts the root and app checks weigh. */
object EmulatorDetector {

    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su")

    private fun systemProperty(name: String): String =
        ReflectiveAccessor.create(Class.forName("android.os.SystemProperties"))
            .invokeMethod<String>(null, "get", arrayOf(name)) ?: ""

    private fun installerOf(context: Context): String? =
        try {
            context.packageManager.getInstallerPackageName(context.packageName)
        } catch (e: Exception) {
            null
        }

    /** The emulator's kernel property is set: the checks don't apply here. */
    fun isSystemPropertyMatched(): Boolean = systemProperty("ro.kernel.qemu") == "1"

    /** A hooking framework is loaded in the process. */
    fun hasReflectiveAccess(): Boolean =
        try {
            Class.forName("de.robv.android.xposed.XposedBridge")
            true
        } catch (e: ClassNotFoundException) {
            false
        }

    /** The build's fingerprint, model or hardware is an emulator's. */
    fun isEmulatorByBuildInfo(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"

    /** The build's product is an SDK or emulator image. */
    fun isEmulatorBuild(): Boolean = Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator")

    /** No su binary stands on the device. */
    fun isNotRooted(): Boolean = suPaths.none { File(it).exists() }

    /** Some installer is recorded for the app. */
    fun isInstalledFromStore(context: Context): Boolean = installerOf(context) != null

    /** The app's installer is one of the known markets. */
    fun isKnownStoreInstall(context: Context): Boolean =
        installerOf(context)?.let { SuspiciousAppFilter.isMarketPackage(it) } == true

    fun isInstalledFromKnownStore(context: Context): Boolean = isKnownStoreInstall(context)

    fun isInstalledFromAppStore(context: Context): Boolean = isKnownStoreInstall(context)

    /** Installed by some other installer than the known markets. */
    fun isAltStoreInstall(context: Context): Boolean = isInstalledFromStore(context) && !isKnownStoreInstall(context)

    /** The installer is a known market, or none is recorded (a side load of the app's own build). */
    fun isAllowedInstaller(context: Context): Boolean = installerOf(context) == null || isKnownStoreInstall(context)
}
