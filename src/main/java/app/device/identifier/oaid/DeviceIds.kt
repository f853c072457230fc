package app.device.identifier.oaid

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Stand-in for the device-id library's ids, which the phone gives, not this app: the device id is the system's
 * Android id; the other ids come from vendor services that are not present here, so they are empty.
 */
object DeviceIds {
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    fun getAltDeviceId(context: Context): String = ""

    fun getExtraDeviceId(context: Context): String = ""
}
