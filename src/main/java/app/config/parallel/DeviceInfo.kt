package app.config.parallel

import android.os.Build

/** The device facts the SDK hands its config source at init, kept as a snapshot. */
object DeviceInfo {

    @Volatile
    private var snapshot: Map<String, String> = emptyMap()

    @JvmStatic
    fun collect(): Map<String, String> = mapOf(
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "manufacturer" to Build.MANUFACTURER,
        "os_version" to Build.VERSION.RELEASE,
        "sdk_int" to Build.VERSION.SDK_INT.toString()
    )

    @JvmStatic
    fun refreshCache() {
        snapshot = collect()
    }

    @JvmStatic
    fun getCached(): Map<String, String> = snapshot
}
