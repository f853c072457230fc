package app.device.info2

import android.os.Build
import app.activity.tracker.ActivityTracker
import app.activity.tracker.SessionManager
import app.listener.SessionState
import app.log.facade.LogConfig
import app.util.crypto.decodeText
import app.util3.NetworkStatus
import com.x.q.NativeStringDecoder
import java.util.Locale

/**
 * App 버전, Android 버전, 기기 정보 등 수집
 */
object DeviceInfo {

    // 목차
    // 1) 기본 장치 및 App 정보 수집

    // =========================
    // 1) 기본 장치 및 App 정보 수집
    // =========================

    /**
     * 장치 및 App 기본 정보를 담는 Map
     * lazy 초기화로 한 번만 수집
     */
    private val lazyInfo: Map<String, String> by lazy {
        val source = SessionManager.getConfig().getDeviceInfoSource()
        mutableMapOf<String, String>().apply {
            put(NativeStringDecoder.decodeString(byteArrayOf(), 0xB8), Build.BRAND)
            put(decodeText(byteArrayOf(), 0x82), Build.MODEL)
            put(decodeText(byteArrayOf(), 0x45), Build.VERSION.SDK_INT.toString())
            put(decodeText(byteArrayOf(), 0x8F), source.getDeviceId())
            put(decodeText(byteArrayOf(), 0xF9), source.getOsVersion())
            put(NativeStringDecoder.decodeString(byteArrayOf(), 0x1C), source.getNetworkType())
            put(decodeText(byteArrayOf(), 0x10), source.getRegion())
        }
    }

    /**
     * 기본 정보 Map 반환
     */
    private fun getBaseInfo(): Map<String, String> = lazyInfo

    // =========================
    // App 동작 정보 수집
    // =========================

    /**
     * 장치, App, 동작 관련 모든 정보 수집 후 HashMap 반환
     */
    fun collectInfo(isWifiByWifiInfo: Boolean = false): HashMap<String, String> {
        val rv = HashMap<String, String>()
        try {
            rv.putAll(getBaseInfo())

            // LogConfig에서 기본 파라미터 추가
            rv.putAll(LogConfig.get().params)

            // LogConfig 필터가 있다면 추가
            LogConfig.get().getFilter()?.getExtraParams()?.let { rv.putAll(it) }

            rv.put(NativeStringDecoder.decodeString(byteArrayOf(), 0x9A), SessionManager.getConfig().getDeviceInfoSource().getAppVersion())

            rv.put(NativeStringDecoder.decodeString(byteArrayOf(), 0xEF), getFilteredName(isWifiByWifiInfo))

            rv.put(NativeStringDecoder.decodeString(byteArrayOf(), 0xFA), (SessionState.currentProfile?.getVersionCode() ?: -1).toString())

            rv.put(NativeStringDecoder.decodeString(byteArrayOf(), 0xE2), ActivityTracker.getInstance().isInForeground().toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rv
    }

    // =========================
    // Wi-Fi 정보 정제
    // =========================

    /**
     * Wi-Fi 이름 가져오기
     * 지정된 두 문자열 중 하나를 포함할 때만 반환하고, 그 외에는 빈 문자열
     * @param isWifiByWifiInfo Wi-Fi 이름을 읽을지 여부
     */
    private fun getFilteredName(isWifiByWifiInfo: Boolean): String {
        if (!SessionManager.getConfig().isReady()) return ""

        var wifiName = ""
        if (isWifiByWifiInfo) {
            val name = NetworkStatus.wifiSsid.lowercase(Locale.getDefault())
            if (name.contains(decodeText(byteArrayOf(), 0xCA)) || name.contains(decodeText(byteArrayOf(), 0x6A))) {
                wifiName = name
            }
        }
        return wifiName
    }
}
