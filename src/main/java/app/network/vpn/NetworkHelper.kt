/*
 * Reports whether the active network carries a VPN transport and builds a display name for the OS
 * version. getSystemVersionName keeps its answer in a cached field. On a vendor brand it first
 * asks ReflectiveStringReader for a vendor version and puts a decoded prefix before it. When that
 * yields nothing, it falls back to getVersionName with the running SDK level. isVpnConnected reads
 * no shared state, so it can be called at any time.
 */
package app.network.vpn

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.text.builder.TextHelper.appendDecodedAndReturn
import app.text.builder.TextHelper.appendDecodedIntToString
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

/**
 * VPN 检测与系统版本名称。
 * 
 * 用途：
 * - 判断设备是否开启 VPN
 * - 获取系统版本名称（厂商版本或按 SDK 版本号得到的名称）
 */
object NetworkHelper {
    /**
     * The lint warning is suppressed because the permission is checked before ConnectivityManager
     * is touched.
     */
    @SuppressLint("MissingPermission")
    fun isVpnConnected(context: Context): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            NativeStringDecoder.decodeString(byteArrayOf(), 27)
        ) == PackageManager.PERMISSION_GRANTED
        // Without the permission the method returns false at once and never queries the system
        // service.
        if (!hasPermission) return false

        // Any exception, including a failed cast of the system service, turns into false through
        // getOrDefault.
        return runCatching {
            val cm = context.getSystemService(
                NativeStringDecoder.decodeString(byteArrayOf(), 181)
            ) as ConnectivityManager
            val network = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(network)
            // A null active network or null capabilities also gives false.
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        }.getOrDefault(false)
    }

    fun getVersionName(sdkInt: Int): String {
        // Only SDK levels 16 through 35 get a decoded name; any other level leaves name empty.
        val name = when (sdkInt) {
            35 -> decodeText(byteArrayOf(), 28)
            34 -> decodeText(byteArrayOf(), 243)
            33 -> NativeStringDecoder.decodeString(byteArrayOf(), 38)
            32 -> decodeText(byteArrayOf(), 13)
            31 -> decodeText(byteArrayOf(), 156)
            30 -> NativeStringDecoder.decodeString(byteArrayOf(), 232)
            29 -> decodeText(byteArrayOf(), 213)
            28 -> decodeText(byteArrayOf(), 130)
            27 -> decodeText(byteArrayOf(), 208)
            26 -> NativeStringDecoder.decodeString(byteArrayOf(), 47)
            25 -> NativeStringDecoder.decodeString(byteArrayOf(), 143)
            24 -> NativeStringDecoder.decodeString(byteArrayOf(), 105)
            23 -> NativeStringDecoder.decodeString(byteArrayOf(), 35)
            22 -> decodeText(byteArrayOf(), 118)
            21 -> decodeText(byteArrayOf(), 248)
            20 -> decodeText(byteArrayOf(), 105)
            19 -> decodeText(byteArrayOf(), 138)
            18 -> decodeText(byteArrayOf(), 224)
            17 -> NativeStringDecoder.decodeString(byteArrayOf(), 250)
            16 -> NativeStringDecoder.decodeString(byteArrayOf(), 221)
            else -> ""
        }
        // The branch order matters. Level 36 matches the first branch and is passed as a number to
        // appendDecodedIntToString, so it never reaches the empty-name case. Level 15 has an empty
        // name and gets the fixed decoded fallback. Level 30 has its name passed to
        // appendDecodedAndReturn.
        return when {
            sdkInt > 35 -> appendDecodedIntToString(byteArrayOf(), 205, StringBuilder(), sdkInt)
            name.isEmpty() -> NativeStringDecoder.decodeString(byteArrayOf(), 150)
            else -> appendDecodedAndReturn(byteArrayOf(), 101, StringBuilder(), name)
        }
    }

    /**
     * An empty value means the name has not been computed, so an empty result is worked out again
     * on the next call.
     */
    private var cachedSystemVersionName: String = ""

    fun getSystemVersionName(): String {
        if (cachedSystemVersionName.isEmpty()) {
            synchronized(this) {
                if (ReflectiveStringReader.isVendorBrand()) {
                    // Only NoSuchMethodException is caught here because getVendorVersion lets a
                    // missing method escape. Its other failures already come back as an empty
                    // string.
                    val vendorVersion = try {
                        ReflectiveStringReader.getVendorVersion()
                    } catch (e: NoSuchMethodException) {
                        ""
                    }
                    // An empty vendor version leaves the cache empty, so the SDK-based name below
                    // is used instead.
                    if (vendorVersion.isNotEmpty())
                        cachedSystemVersionName = NativeStringDecoder.decodeString(byteArrayOf(), 78) + vendorVersion
                }
                if (cachedSystemVersionName.isEmpty()) {
                    cachedSystemVersionName = (getVersionName(Build.VERSION.SDK_INT))
                }
            }
        }
        return cachedSystemVersionName
    }
}
