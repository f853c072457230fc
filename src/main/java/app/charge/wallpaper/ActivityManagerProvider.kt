/*
 * Supplies an ActivityManager on demand as a function value, fetched from the wallpaper service's
 * system services by a decoded name.
 */
package app.charge.wallpaper

import android.app.ActivityManager
import app.util.crypto.decodeText

internal class ActivityManagerProvider(
    private val service: ChargeWallpaperService,
) : () -> ActivityManager {
    override fun invoke(): ActivityManager {
        return service.getSystemService(
            decodeText(byteArrayOf(), 43),
        ) as ActivityManager
    }
}
