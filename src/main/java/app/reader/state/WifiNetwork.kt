/*
 * A parcelable record of one scanned Wi-Fi network that derives display values from its raw
 * fields: the signal level and label come from rssi, and the security type, a capabilities
 * description and isSecured come from substring checks on the capabilities string.
 */
package app.reader.state

import android.os.Parcelable
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WifiNetwork(
    val ssid: String,
    val bssid: String,
    val rssi: Int,
    var connected: Boolean = false,
    var saved: Boolean = false,
    val capabilities: String
) : Parcelable {
    
    /**
     * Signal level categories
     */
    companion object {
        const val LEVEL_EXCELLENT = 1   // above -70 dBm
        const val LEVEL_GOOD = 2        // -80 to -70 dBm
        const val LEVEL_FAIR = 3        // -90 to -80 dBm
        const val LEVEL_WEAK = 4        // -100 to -90 dBm
        const val LEVEL_POOR = 5        // -100 dBm and below
    }
    
    /**
     * Get signal level (1-5)
     */
    fun getSignalLevel(): Int {
        // Thresholds are checked from strongest down and the first true branch wins; for example
        // rssi -75 fails > -70 but passes > -80, giving LEVEL_GOOD, and exactly -70 also gives
        // LEVEL_GOOD.
        return when {
            rssi > -70 -> LEVEL_EXCELLENT
            rssi > -80 -> LEVEL_GOOD
            rssi > -90 -> LEVEL_FAIR
            rssi > -100 -> LEVEL_WEAK
            else -> LEVEL_POOR
        }
    }
    
    /**
     * Get security type
     */
    fun getSecurityType(): Int {
        // The first matching substring decides the result, so the order of these checks matters
        // when capabilities contains several; 1 means none matched.
        return when {
            capabilities.contains(decodeText(byteArrayOf(), 53)) -> 2
            capabilities.contains(decodeText(byteArrayOf(), 134)) -> 4
            capabilities.contains(NativeStringDecoder.decodeString(byteArrayOf(), 187)) -> 3
            else -> 1
        }
    }
    
    /**
     * Get capabilities description
     */
    fun describeCapabilities(): String {
        // Each of the three independent checks appends one fragment; a separator goes in only once
        // something is already present, so there is no leading separator, and the result is empty
        // when nothing matches.
        val builder = StringBuilder()
        
        if (capabilities.contains(decodeText(byteArrayOf(), 29))) {
            builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 14))
        }
        
        if (capabilities.contains(NativeStringDecoder.decodeString(byteArrayOf(), 104))) {
            if (builder.length > 0) builder.append(decodeText(byteArrayOf(), 70))
            builder.append(decodeText(byteArrayOf(), 55))
        }
        
        if (capabilities.contains(decodeText(byteArrayOf(), 222))) {
            if (builder.length > 0) builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 36))
            builder.append(decodeText(byteArrayOf(), 221))
        }
        
        return builder.toString()
    }
    
    /**
     * Get signal strength label
     */
    fun getSignalLabel(): String {
        // getSignalLevel returns only 1 to 5, so the else branch falls back to the same label as
        // LEVEL_POOR.
        return when (getSignalLevel()) {
            LEVEL_EXCELLENT -> decodeText(byteArrayOf(), 216)
            LEVEL_GOOD -> decodeText(byteArrayOf(), 199)
            LEVEL_FAIR -> NativeStringDecoder.decodeString(byteArrayOf(), 44)
            LEVEL_WEAK -> decodeText(byteArrayOf(), 234)
            LEVEL_POOR -> decodeText(byteArrayOf(), 184)
            else -> decodeText(byteArrayOf(), 184)
        }
    }
    
    /**
     * True whenever any of the three checks in getSecurityType matched.
     */
    val isSecured: Boolean get() = getSecurityType() != 1
}
