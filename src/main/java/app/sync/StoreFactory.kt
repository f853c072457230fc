package app.sync

import app.autostart.brand.BrandSettingsLauncher
import app.autostart.brand.BrandStatusChecker
import app.autostart.brand.OemSettingsLauncher
import app.autostart.brand.VendorSettingsLauncher
import app.settings.launcher.intents.IntentLauncher
import app.settings.launcher.intents.StatusChecker
import com.x.q.NativeStringDecoder
import device.brand.DeviceBrand

class StoreFactory private constructor() {

    /**
     * Picks the [StatusChecker] matching the current device.
     * Returns [IntentLauncher] when no device check matches.
     */

    fun createStore(): StatusChecker {
        return when {
            DeviceBrand.usesOemSettings()    -> OemSettingsLauncher()
            DeviceBrand.usesVendorSettings() -> VendorSettingsLauncher()
            DeviceBrand.usesBrandSettings()  -> BrandSettingsLauncher()
            DeviceBrand.usesBrandStatus()    -> BrandStatusChecker()
            else                             -> IntentLauncher()
        }
    }

    companion object {
        val instance by lazy { StoreFactory() }

        @JvmField
        val LABEL = NativeStringDecoder.decode(byteArrayOf(), 7)
    }
}
