/*
 * Reports two device facts: whether the active network is a VPN, and an OS version description
 * that is computed once and cached. getOsVersion uses HongMeng data on Honor or Huawei devices
 * when it is available. Otherwise it falls back to getAndroidVersionName and stores the first
 * non-empty result in running.
 */
package app.pages.flow

import ad.device.DeviceReader
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object DeviceInfo {

    @SuppressLint("MissingPermission")
    fun isVpnActive(context: Context): Boolean {
        // Without the permission named by decodeText, the method answers false and does not query
        // the connectivity service.
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            decodeText(byteArrayOf(), 11)
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        if (!hasPermission) return false

        return try {
            val connectivityManager = context.getSystemService(decodeText(byteArrayOf(), 60)) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // A missing network or null capabilities also give false, and any exception is caught
            // and reported as false.
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        } catch (e: Throwable) {
            false
        }
    }

    fun getAndroidVersionName(apiLevel: Int): String {
        val versionName = when (apiLevel) {
            16 -> NativeStringDecoder.decodeString(byteArrayOf(), 51)
            17 -> decodeText(byteArrayOf(), 245)
            18 -> decodeText(byteArrayOf(), 216)
            19 -> decodeText(byteArrayOf(), 64)
            20 -> NativeStringDecoder.decodeString(byteArrayOf(), 229)
            21 -> decodeText(byteArrayOf(), 150)
            22 -> NativeStringDecoder.decodeString(byteArrayOf(), 12)
            23 -> decodeText(byteArrayOf(), 215)
            24 -> NativeStringDecoder.decodeString(byteArrayOf(), 176)
            25 -> NativeStringDecoder.decodeString(byteArrayOf(), 225)
            26 -> NativeStringDecoder.decodeString(byteArrayOf(), 254)
            27 -> NativeStringDecoder.decodeString(byteArrayOf(), 157)
            28 -> NativeStringDecoder.decodeString(byteArrayOf(), 207)
            29 -> NativeStringDecoder.decodeString(byteArrayOf(), 206)
            30 -> decodeText(byteArrayOf(), 255)
            31 -> NativeStringDecoder.decodeString(byteArrayOf(), 4)
            32 -> decodeText(byteArrayOf(), 220)
            33 -> decodeText(byteArrayOf(), 249)
            else -> ""
        }

        // This check comes before the empty test, so levels above 33, which fall to else, get
        // their own string instead of the fallback used for levels below 16. For example, 34
        // returns here and 10 returns at the next check.
        if (apiLevel > 33) {
            return NativeStringDecoder.decodeString(byteArrayOf(), 18)
        }
        if (versionName.isEmpty()) {
            return NativeStringDecoder.decodeString(byteArrayOf(), 156)
        }
        // For a known level, TextHelper appends the mapped name to decoded text.
        return TextHelper.appendDecodedAndReturn(byteArrayOf(), 99, StringBuilder(), versionName)
    }

    private var running = ""

    /** 首次调用时计算系统版本描述并缓存 */
    fun getOsVersion(): String {
        // Once running is non-empty, the lock is skipped and the cached value is returned.
        if (running.isEmpty()) {
            synchronized(this) {
                if (DeviceReader.isHonorOrHuawei()) {
                    val ref = DeviceReader.collectHongMengInfo()
                    if (!ref.isNullOrEmpty()) {
                        running = decodeText(byteArrayOf(), 192) + ref
                    }
                }
                // This also covers Honor or Huawei devices whose HongMeng info came back null or
                // empty.
                if (running.isEmpty()) {
                    running = getAndroidVersionName(Build.VERSION.SDK_INT)
                }
            }
        }
        return running
    }


}
