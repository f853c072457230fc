package app.base.common.lib.diagnostics.env

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build

/** The run environment, checked once when the SDK starts: a debuggable build, an emulator. */
object EnvChecker {

    @JvmStatic
    var isDebuggable: Boolean = false
        private set

    @JvmStatic
    var isEmulator: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context) {
        isDebuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        isEmulator = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") ||
            Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk")
    }
}
