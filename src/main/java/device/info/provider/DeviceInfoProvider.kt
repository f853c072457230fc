/*
 * Collects device identifiers for the app as a BaseAppInfo, with setup that runs once. init stores
 * the context, starts WallpaperConfig observation, then subscribes to the SessionState profile
 * flow. Each non-null profile posts its ready flag to loginState, keeps its deviceId in memory and
 * sends an analytics event carrying the status and device id. Several getters read live from
 * OaidHelper or DeviceInfo through AppContextHolder on every call rather than from stored fields.
 */
package device.info.provider

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.AppContextHolder
import app.core.net.api.AnalyticsReporter
import app.info.BaseAppInfo
import app.listener.SessionState
import app.feature.common.attribution.state.profile.AttributionProfile
import app.feature.common.network.request
import app.util.build.DeviceInfo
import app.wallpaper.config.WallpaperConfig
import app.identifier.oaid.helper.OaidHelper
import app.util.crypto.text.codec.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/** 设备相关基础数据（只初始化一次），并把 SessionState 的 profile 中的 deviceId 保存到内存。 */
class DeviceInfoProvider : BaseAppInfo() {

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 244)
    }

    // 应用上下文
    private var appContext: Context? = null

    // 初始化标记，确保只执行一次
    private val initialized = AtomicBoolean(false)
    /**
     * Stays empty until the first non-null profile arrives; a null deviceId in that profile is
     * stored as an empty string.
     */
    private var pendingDeviceId: String = ""
    private var cachedOaid: String = ""


    // 登录状态
    // —— 对外暴露的 LiveData —— //
    private val initState = MutableLiveData(false)
    /**
     * Uses the global context from AppContextHolder rather than appContext, so it does not depend
     * on init having run.
     */
    override fun getOaid(): String {
        return OaidHelper.getOaid(AppContextHolder.getContext())
    }

    override fun init(context: Context) {
        // compareAndSet flips the flag atomically, so repeated or concurrent calls return early
        // and only the first caller starts observation and the profile subscription; the flag is
        // never reset.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        appContext = context

        // 启动本地配置观察
        val configRepo = WallpaperConfig.getInstanceLazy()
        configRepo.startObserving()


        reportDeviceInfo()

    }

    private fun reportDeviceInfo() {
        // The callback runs on every emission and ignores null profiles, which leave earlier state
        // untouched; postValue lets it update the LiveData from any thread. A null deviceId is
        // sent in the event as the text "null" because of toString, while pendingDeviceId gets an
        // empty string.
        SessionState.getProfileFlow().request { p: AttributionProfile? ->
            if (p != null) {
                // 1) 更新初始化状态
                loginState.postValue(p.isReady())

                // 2) 保存 deviceId
                pendingDeviceId = p.deviceId ?: ""

                // 3) 上报埋点
                AnalyticsReporter.reportEvent(
                    eventName = decodeText(byteArrayOf(), 138),
                    params = hashMapOf(
                        decodeText(byteArrayOf(), 191) to p.status.toString(),
                        decodeText(byteArrayOf(), 159) to p.deviceId.toString()
                    )
                )
            }
            false
        }

    }

    override val deviceId: String
        // 设备核心信息
        get() {
            val id = OaidHelper.getDeviceId(AppContextHolder.getContext())
            return id
        }

    override val language: String
        get() = pendingDeviceId

    override val region: String
        get() = OaidHelper.getRegion(AppContextHolder.getContext())

    override val osVersion: String
        get() = DeviceInfo.getDeviceBuildVersion()

    override val sdkVersion: String
        get() = cachedOaid

    override val manufacturer: String
        get() = OaidHelper.getDeviceId(AppContextHolder.getContext())

    override val tenantId: String
        get() = OaidHelper.getDeviceId(AppContextHolder.getContext())



    /**
     * Exposes the initState instance itself, starting at false, so observers receive the values
     * posted by reportDeviceInfo.
     */
    override val loginState: MutableLiveData<Boolean>
        get() = initState



    override val networkType: String
        get() = OaidHelper.getDeviceId(AppContextHolder.getContext())

    override val versionCode: Int
        get() = -1
}
