/*
 * Keeps one shared instance that hands out the AppInfoService the app reads from: a provider
 * passed to setAppInfoProvider takes priority, otherwise a lazily built DeviceInfoInitializer is
 * used.
 */
package app.info

import app.info.api.AppInfoService
import app.init.DeviceInfoInitializer
import com.x.q.NativeStringDecoder

/**
 * 应用信息管理器
 * 用于获取当前项目的应用信息
 */
class AppInfoManager {
    companion object {
        private val instance: AppInfoManager = AppInfoManager()
        
        // 默认值常量
        @JvmField
        val DEFAULT_TEXT: String = NativeStringDecoder.decodeIndex(byteArrayOf(), 10)
        
        @JvmStatic
        fun getInstance(): AppInfoManager {
            return instance
        }
    }

    /**
     * Built only on the first getAppInfoProvider call that finds no provider set, so it is never
     * created if a provider is set first.
     */
    private val defaultProvider: AppInfoService by lazy {
        DeviceInfoInitializer()
    }

    // 未设置时回退到默认实现
    private var infoProvider: AppInfoService? = null

    fun getAppInfoProvider(): AppInfoService = infoProvider ?: defaultProvider

    fun setAppInfoProvider(provider: AppInfoService) {
        infoProvider = provider
    }
}
