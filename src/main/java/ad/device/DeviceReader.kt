package ad.device

import android.os.Build

/** Reads the maker and, on Huawei/Honor phones, the HarmonyOS version from the system properties. */
object DeviceReader {

    fun isHonorOrHuawei(): Boolean {
        val maker = (Build.MANUFACTURER + " " + Build.BRAND).lowercase()
        return maker.contains("huawei") || maker.contains("honor")
    }

    /** The HarmonyOS version, or null where the system has none. */
    fun collectHongMengInfo(): String? = try {
        val properties = Class.forName("android.os.SystemProperties")
        val version = properties.getMethod("get", String::class.java)
            .invoke(null, "hw_sc.build.platform.version") as String?
        version?.takeIf { it.isNotEmpty() }
    } catch (e: Throwable) {
        null
    }
}
