/*
 * Reports the device's connection state through ConnectivityManager, WifiManager and
 * TelephonyManager, fetched from AppContext, which must be initialised first. On API 29 and later,
 * checks read the capabilities of the active network; earlier versions use the legacy NetworkInfo.
 * networkType builds on isNetworkConnected and isWifiConnected to choose one of the NETWORK_*
 * codes. Most getters catch exceptions, print them and return false, null or an empty string
 * instead of throwing.
 */
package app.util3

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.net.NetworkInterface
import java.util.Collections

object NetworkStatus {
    /**
     * Codes 1 to 7 are the only values networkType returns.
     */
    const val NETWORK_NONE = 1
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val NETWORK_WIFI = 6
    const val NETWORK_UNKNOWN = 7

    /**
     * Null when there is no default network.
     */
    val activeNetworkInfo: NetworkInfo?
        get() = connectivityManager.activeNetworkInfo

    val wifiSsid: String
        get() {
            // No Wi-Fi info, for example after an exception in wifiInfo, yields an empty string.
            val wifiInfo = wifiInfo ?: return ""
            return trimQuotes(wifiInfo.ssid ?: "")
        }

    val wifiInfo: WifiInfo?
        get() = try {
            // An exception here is printed and the getter returns null.
            wifiManager.connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    val networkType: Int
        @RequiresPermission("android.permission.READ_PHONE_STATE")
        get() {
            // Connection is checked before Wi-Fi, and Wi-Fi before the cellular type. So a device
            // with both Wi-Fi and cellular reports NETWORK_WIFI.
            return if (!isNetworkConnected) {
                NETWORK_NONE
            } else if (isWifiConnected) {
                NETWORK_WIFI
            } else {
                // Maps TelephonyManager network type codes to a network generation
                when ((AppContext.getApplication().getSystemService(decodeText(byteArrayOf(), 185)) as TelephonyManager).networkType) {
                    // Any code not listed below, such as 0, falls through to NETWORK_UNKNOWN.
                    1, 2, 4, 7, 11 -> NETWORK_2G
                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> NETWORK_3G
                    13 -> NETWORK_4G
                    20 -> NETWORK_5G
                    else -> NETWORK_UNKNOWN
                }
            }
        }

    val isNetworkConnected: Boolean
        get() {
            try {
                val connectivityManager = connectivityManager
                // From API 29, an active network whose capabilities carry none of the three
                // transports counts as disconnected.
                if (Build.VERSION.SDK_INT >= 29) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // Transports: 0 = cellular, 1 = Wi-Fi, 3 = ethernet
                    return networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(
                        1
                    ) || networkCapabilities.hasTransport(3))
                }
                // On older versions, a missing active network means not connected.
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo == null) {
                    return false
                }
                return activeNetworkInfo.isConnected
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure is treated as having no connection.
                return false
            }
        }

    val isWifiConnected: Boolean
        get() = try {
            val connectivityManager = connectivityManager
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkCapabilities != null && networkCapabilities.hasTransport(1)
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // On the legacy path, type 1 is the Wi-Fi network type, and the network must also
                // be connected.
                activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.type == 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    val isMobileConnected: Boolean
        get() = try {
            val connectivityManager = connectivityManager
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkCapabilities != null && networkCapabilities.hasTransport(0)
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // On the legacy path, type 0 is the mobile network type.
                activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.type == 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    /**
     * A fresh lookup runs on each access, so nothing is cached between calls.
     */
    val connectivityManager: ConnectivityManager
        get() {
            val systemService = AppContext.getApplication()
                .getSystemService(decodeText(byteArrayOf(), 57))
            return systemService as ConnectivityManager
        }

    val wifiManager: WifiManager
        get() {
            // The WifiManager is taken through the application's applicationContext.
            val applicationContext = AppContext.getApplication().applicationContext
            val wifiManager =
                applicationContext.getSystemService(decodeText(byteArrayOf(), 39)) as WifiManager
            return wifiManager
        }

    fun formatIpAddress(ipAddress: Int) =
        "${ipAddress and 255}.${ipAddress shr 8 and 255}.${ipAddress shr 16 and 255}.${ipAddress shr 24 and 255}"

    fun getHasActiveLocalInterface() = try {
        // If the platform returns no interface enumeration, the result is false.
        val networkInterfaces = NetworkInterface.getNetworkInterfaces() ?: return false
        var result = false
        for (networkInterface in Collections.list(networkInterfaces)) {
            val networkInterface = networkInterface as NetworkInterface
            // Only interfaces that are up and have at least one address are considered. Their name
            // must equal one of two decoded names, and the first match ends the loop with true.
            if (networkInterface.isUp && networkInterface.interfaceAddresses.size != 0) {
                if (!(NativeStringDecoder.decode(byteArrayOf(), 140) == networkInterface.name || decodeText(byteArrayOf(), 52) == networkInterface.name))
                    continue

                result = true
                break
            }
        }
        result
    } catch (th: Throwable) {
        // Any Throwable, including errors, is printed and reported as false.
        th.printStackTrace()
        false
    }

    /**
     * Strips one pair of enclosing double quotes, so "\"Home\"" becomes "Home", while Home stays
     * as it is.
     */
    fun trimQuotes(value: String) =
        if (value.startsWith('"') && value.endsWith('"')) value.substring(1, value.length - 1) else value
}
