/*
 * Builds a header-style map of device brand, model and SDK level, overlays the session's header
 * overrides on it, and caches one string backed by MMKV storage. The device part of the map is
 * computed once, on the first collection.
 */
package app.device.info

import android.os.Build
import app.config.session.SessionConfig
import app.storage.MmkvStore
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object DeviceInfoStore {

    private val deviceInfoLazy = lazy {
        val map = mutableMapOf<String, String>()
        map[NativeStringDecoder.decodeString(byteArrayOf(), 12)] = Build.BRAND
        map[decodeText(byteArrayOf(), 19)] = Build.MODEL
        map[NativeStringDecoder.decodeString(byteArrayOf(), 87)] = Build.VERSION.SDK_INT.toString()
        map
    }

    private val deviceInfoMap: Map<String, String> by deviceInfoLazy

    fun collectDeviceInfo(): HashMap<String, String> {
        val result = HashMap<String, String>()

        try {
            result.putAll(deviceInfoMap)

            val overrides = SessionConfig.getInstance().headers
            // Overrides are copied after the device entries, so a clashing key takes the session
            // value.
            if (overrides.isNotEmpty()) {
                result.putAll(overrides)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    private var cachedValue = ""

    fun getCachedValue(): String {
        // An empty stored value looks unloaded, so storage is read again on each call until it
        // returns something non-empty.
        if (cachedValue.isEmpty()) {
            cachedValue = MmkvStore.getInstance().getString(decodeText(byteArrayOf(), 64), "")
        }
        return cachedValue
    }

    fun setCachedValue(value: String) {
        if (value != cachedValue) {
            cachedValue = value
            MmkvStore.getInstance().putString(decodeText(byteArrayOf(), 3), value)
        }
    }
}
