package app.device.identity

import android.app.WallpaperManager
import android.content.Context

object WallpaperChecker {

    /** Whether the live wallpaper set now is this app's own. */
    fun isLiveWallpaperOwnedByApp(context: Context): Boolean =
        WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName
}
