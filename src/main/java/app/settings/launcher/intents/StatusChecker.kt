package app.settings.launcher.intents

import android.content.Context

// Opens one of the device's settings pages; each answers whether the page could be opened.
interface StatusChecker {

    fun canShowBanner(context: Context): Boolean

    fun isOnline(context: Context): Boolean

    fun isLocked(context: Context): Boolean

    fun isCharging(context: Context): Boolean

    fun isPowerSaving(context: Context): Boolean

    fun isScreenOn(context: Context): Boolean

    fun isAvailable(context: Context): Boolean
}
