package device.brand

import android.os.Build

// Which maker's settings pages this device has, by its maker's name (StoreFactory picks the launcher by it).
object DeviceBrand {

    private fun madeBy(vararg makers: String): Boolean =
        makers.any { Build.MANUFACTURER.equals(it, ignoreCase = true) || Build.BRAND.equals(it, ignoreCase = true) }

    fun usesOemSettings(): Boolean = madeBy("huawei", "honor")

    fun usesVendorSettings(): Boolean = madeBy("xiaomi", "redmi")

    fun usesBrandSettings(): Boolean = madeBy("oppo", "oneplus", "realme")

    fun usesBrandStatus(): Boolean = madeBy("vivo", "iqoo")
}
