/*
 * Wraps the system WifiManager for reading Wi-Fi state, toggling the radio and managing saved
 * networks. The read-only properties, startScan and setWifiEnabled catch any exception and return
 * false, null or WIFI_STATE_UNKNOWN instead. Connecting goes through findConfiguredNetwork and
 * then enableNetwork. addAndConnect first forgets any saved entry with the same SSID, then adds an
 * entry built by createConfiguration, saves it and enables it.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import app.context.AppContext
import app.device.Logger2 as LogHelper
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.StringDecryptor

object WifiHelper {

    @JvmField
    val TAG: String = StringDecryptor.decrypt(byteArrayOf(), 83)

    /**
     * These are the security codes that createConfiguration understands. Any other value leaves
     * the new configuration with its bit sets cleared and only its SSID set.
     */
    const val SECURITY_NONE = 1
    const val SECURITY_WEP = 2
    const val SECURITY_WPA = 3
    const val SECURITY_WPA2 = 4

    /**
     * The service is looked up again on every access, and a null lookup throws
     * NullPointerException. Callers without their own try, such as isConnectedTo, disconnect,
     * connect and forgetNetwork, let that exception propagate.
     */
    val manager: WifiManager
        get() {
            val service = AppContext.getAppContext().getSystemService(StringDecryptor.decrypt(byteArrayOf(), 223))
                ?: throw NullPointerException(decodeText(byteArrayOf(), 168))
            return service as WifiManager
        }

    val isWifiEnabled: Boolean
        get() = try {
            manager.isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    val scanResults: List<ScanResult>?
        get() = try {
            manager.scanResults
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    val wifiState: Int
        get() = try {
            manager.wifiState
        } catch (e: Exception) {
            e.printStackTrace()
            WifiManager.WIFI_STATE_UNKNOWN
        }

    val connectionInfo: WifiInfo?
        get() = try {
            manager.connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    fun startScan(): Boolean = try {
        manager.startScan()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    fun setWifiEnabled(enable: Boolean): Boolean = try {
        manager.setWifiEnabled(enable)
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * The result is compared with == against stored WifiConfiguration SSIDs in
     * findConfiguredNetwork.
     */
    fun quoteSsid(ssid: String) = "\"" + ssid + decodeText(byteArrayOf(), 11)

    /**
     * Strips one pair of surrounding double quotes: "\"Home\"" becomes "Home", and an unquoted
     * Home is returned unchanged.
     */
    fun unquoteSsid(ssid: String): String {
        var result = ssid
        if (result.startsWith("\"") && result.endsWith("\"")) {
            result = result.substring(1, result.length - 1)
        }
        return result
    }

    @SuppressLint("MissingPermission")
    fun findConfiguredNetwork(ssid: String): WifiConfiguration? {
        val quoted = quoteSsid(ssid)
        // A null list counts as not found. Otherwise the first config whose SSID matches is
        // returned.
        val configs = manager.configuredNetworks ?: return null
        for (config in configs) {
            if (config.SSID == quoted) {
                return config
            }
        }
        return null
    }

    /**
     * Maps an RSSI to one of 5 levels, 0 to 4, with higher levels meaning a stronger signal.
     */
    fun signalLevel(rssi: Int): Int = WifiManager.calculateSignalLevel(rssi, 5)

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context rather than from an Activity.
     */
    fun startFallbackActivity() {
        val intent = Intent(StringDecryptor.decrypt(byteArrayOf(), 225))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.getAppContext().startActivity(intent)
    }

    /**
     * Returns true when the radio is already in, or moving toward, the requested state. Otherwise
     * it asks WifiManager to switch; if that is refused, it opens the fallback screen and returns
     * false. For example, enable = false with state ENABLED calls setWifiEnabled(false), while
     * enable = false with state DISABLING returns true at once.
     */
    fun ensureWifiEnabled(enable: Boolean): Boolean {
        try {
            val state = wifiState
            if (enable && (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING)) {
                return true
            }
            if (enable || (state != WifiManager.WIFI_STATE_DISABLED && state != WifiManager.WIFI_STATE_DISABLING)) {
                if (setWifiEnabled(enable)) {
                    return true
                }
                startFallbackActivity()
                return false
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Wi-Fi must be on before connectionInfo is read. The reported SSID is unquoted before it is
     * compared with the plain ssid argument.
     */
    fun isConnectedTo(ssid: String): Boolean {
        if (!manager.isWifiEnabled) {
            return false
        }
        val info = connectionInfo ?: return false
        return unquoteSsid(info.ssid) == ssid
    }

    fun disconnect(): Boolean = manager.disconnect()

    /**
     * Only networks already saved on the device can be connected this way. An unknown SSID is
     * logged and yields false without adding anything.
     */
    fun connect(ssid: String): Boolean {
        val config = findConfiguredNetwork(ssid)
        if (config != null) {
            return enableNetwork(config.networkId)
        }
        LogHelper.logInfo(StringDecryptor.decrypt(byteArrayOf(), 223), decodeText(byteArrayOf(), 188) + ssid)
        return false
    }

    fun addAndConnect(ssid: String, password: String?, security: Int): Boolean {
        val builder = StringBuilder()
        // The log line records the SSID and the security code, but writes *** in place of the
        // password.
        TextHelper.appendDecodedWithSuffix(byteArrayOf(), 141, builder, ssid)
        LogHelper.logWarning(
            StringDecryptor.decrypt(byteArrayOf(), 120),
            builder
                .append(
                    decodeText(byteArrayOf(), 37)
                ).append("***").append(decodeText(byteArrayOf(), 33)).append(security).toString()
        )
        val wfm = manager
        // Removing any saved entry for this SSID first prevents two configurations with the same
        // SSID. The false result returned when no entry existed is ignored.
        forgetNetwork(ssid)
        val config: WifiConfiguration = createConfiguration(ssid, password, security)
        val netId = wfm.addNetwork(config)
        // addNetwork returns -1 when the configuration is rejected, and nothing is saved in that
        // case.
        if (netId == -1) {
            LogHelper.logInfo(
                decodeText(byteArrayOf(), 78),
                decodeText(byteArrayOf(), 69)
            )
            return false
        }
        // The new entry is persisted before enableNetwork asks to connect to it.
        wfm.saveConfiguration()
        return enableNetwork(netId)
    }

    /**
     * Starts from a fresh configuration with all five bit sets cleared and the SSID wrapped in
     * double quotes. A password, where one is used, is also wrapped in double quotes. The WEP, WPA
     * and WPA2 branches mark the network as hidden, but SECURITY_NONE does not. WPA2 adds CCMP on
     * top of the TKIP settings it shares with WPA.
     */
    private fun createConfiguration(
        ssid: String,
        password: String?,
        security: Int,
    ): WifiConfiguration {
        val config = WifiConfiguration()
        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()
        config.SSID = "\"" + ssid + "\""
        when (security) {
            SECURITY_NONE -> {
                // An open network still gets an empty WEP key in slot 0 and key index 0, with key
                // management set to NONE.
                config.wepKeys[0] = ""
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.wepTxKeyIndex = 0
            }

            SECURITY_WEP -> {
                config.hiddenSSID = true
                config.wepKeys[0] = "\"" + password + "\""
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.wepTxKeyIndex = 0
            }

            SECURITY_WPA -> {
                config.preSharedKey = "\"" + password + "\""
                config.hiddenSSID = true
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                config.status = WifiConfiguration.Status.ENABLED
            }

            SECURITY_WPA2 -> {
                config.preSharedKey = "\"" + password + "\""
                config.hiddenSSID = true
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                config.status = WifiConfiguration.Status.ENABLED
            }
        }
        return config
    }

    /**
     * Passing true as the second argument disables the other configured networks for this attempt,
     * and reconnect then starts the connection. The result of reconnect is ignored, so the return
     * value only reports whether enableNetwork accepted the id.
     */
    fun enableNetwork(netId: Int): Boolean {
        val wifiManager = manager
        val result = wifiManager.enableNetwork(netId, true)
        wifiManager.reconnect()
        return result
    }

    /**
     * Removes the saved entry whose SSID matches. When none matches, the SSID is logged and the
     * method returns false.
     */
    fun forgetNetwork(ssid: String): Boolean {
        val config = findConfiguredNetwork(ssid)
        if (config != null) {
            return removeNetwork(config.networkId)
        }
        LogHelper.logInfo(
            StringDecryptor.decrypt(byteArrayOf(), 42),
            decodeText(byteArrayOf(), 48) + ssid
        )
        return false
    }

    /**
     * saveConfiguration runs only after a successful removal. A refused removal is logged and
     * returns false.
     */
    fun removeNetwork(netId: Int): Boolean {
        val wifiManager = manager
        if (wifiManager.removeNetwork(netId)) {
            wifiManager.saveConfiguration()
            return true
        }
        LogHelper.logInfo(
            StringDecryptor.decrypt(byteArrayOf(), 166),
            decodeText(byteArrayOf(), 171)
        )
        return false
    }
}
