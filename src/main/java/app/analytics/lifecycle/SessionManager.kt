/*
 * Singleton that, on its first initialize() call, observes SessionCache's itemResult for the life
 * of the process and turns each PrivacyConfig it delivers into a SessionConfig. When a config
 * provider is present, it also copies the provider's values into the ConfigManager singleton. Each
 * SessionConfig is published through ConfigManager.sessionLiveData. The isInitialized flag is the
 * only instance state. The helpers are private members of the companion, and applyUserInfo is an
 * extension on SessionManager so the observer lambda can call it.
 */
package app.analytics.lifecycle

import app.ads.config.PrivacyConfig
import app.cache.session.SessionCache
import app.config.store2.AppSettings
import app.config3.ConfigManager
import app.reader.chapter.model.SessionConfig
import app.config3.FragmentRouter
import app.download.model.Outcome
import app.log.format.JsonLogger
import app.res.about.DebugLog
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 会话管理器
 * 观察 SessionCache 的数据并据此更新 ConfigManager 的配置
 * 同时注册默认监听器
 */
class SessionManager private constructor() {

    // 初始化状态标志确保只初始化一次
    private val isInitialized = AtomicBoolean(false)

    /**
     * 初始化管理器
     */
    fun initialize() {
        // 确保只初始化一次
        if (isInitialized.compareAndSet(false, true)) {
            // 观察数据变化，收到数据时应用配置
            SessionCache.getInstance().itemResult.observeForever { userInfoData -> applyUserInfo(userInfoData?.data) }
        }

        // 注册默认事件监听器
        registerDefaultListeners()
    }

    /**
     * 注册默认监听器
     * 包括事件跟踪和生命周期跟踪
     */
    private fun registerDefaultListeners() {
        // 事件跟踪器
        val configManager = ConfigManager.getInstance()
        // Registration sits outside the compareAndSet guard, so it runs on every initialize()
        // call, not only the first. Each call adds an AppEventTracker and a LifecycleTracker under
        // keys produced by the two decoders.
        configManager.addListener(NativeStringDecoder.decodeString(byteArrayOf(), 161), AppEventTracker())

        // 生命周期跟踪器
        configManager.addListener(decodeText(byteArrayOf(), 143), LifecycleTracker())
    }

    /**
     * Holds the lazily created singleton plus the private helpers that the observer drives.
     */
    companion object {

        @JvmField
        val logTag: String = decodeText(byteArrayOf(), 244)

        // 单例实例使用懒加载线程安全
        private val instanceHolder by lazy { SessionManager() }

        /**
         * 获取单例实例
         */
        @JvmStatic
        fun getInstance(): SessionManager = instanceHolder

        /**
         * 应用配置
         * 根据 SessionCache 中获取的数据更新 ConfigManager 的配置
         */
        private fun SessionManager.applyUserInfo(privacy: PrivacyConfig?) {
            // sessionConfig is assigned exactly once in each of the three branches below. A null
            // privacy and a null configProvider both end with the same default type and leave
            // ConfigManager unchanged.
            val sessionConfig: SessionConfig
            
            // 1. 构建基础配置对象
            if (privacy == null) {
                DebugLog.logWarning(decodeText(byteArrayOf(), 145), decodeText(byteArrayOf(), 184))
                sessionConfig = SessionConfig(decodeText(byteArrayOf(), 227))
            } else {
                val provider = privacy.configProvider
                if (provider != null) {
                    sessionConfig = SessionConfig(provider.sdkType)
                    
                    // 设置凭证
                    sessionConfig.credentials = provider.baidu
                    sessionConfig.account = provider.toutiao
                    
                    // 2. 应用配置到 ConfigManager
                    val manager = ConfigManager.getInstance()
                    // Only this branch overwrites ConfigManager's report flag, maxItems and
                    // retryLimit; in the other two branches the earlier values stay in place.
                    manager.isReportEnabled = provider.isNewsAdEnabled()
                    manager.maxItems = provider.getNewsFirstAdValue()
                    manager.retryLimit = provider.getNewsAdIntervalValue()
                    
                    // 3. 将字体设置映射为字体级别
                    val fontLevelId = when (provider.getNewsFontValue()) {
                        1 -> 1
                        2 -> 2
                        0 -> 0
                        else -> 1 // 兜底
                    }
                    manager.withFontLevel(fontLevelId)
                } else {
                    DebugLog.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 187), NativeStringDecoder.decodeString(byteArrayOf(), 139))
                    sessionConfig = SessionConfig(decodeText(byteArrayOf(), 227))
                }
            }
            
            // The log line appends the config's toString. The config is then set with
            // LiveData.setValue, which must run on the main thread. Each call also adds a new
            // refreshing observer on FragmentRouter.
            DebugLog.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 138), NativeStringDecoder.decodeString(byteArrayOf(), 162) + sessionConfig)
            
            // 4. 触发配置更新 LiveData
            ConfigManager.getInstance().sessionLiveData.setValue(Outcome.success<SessionConfig>(sessionConfig))

            // 5. 监听刷新状态变化
            FragmentRouter.getInstance().observeRefreshing { state -> logBooleanState(state) }
        }

        /**
         * 记录刷新状态变化的日志
         */
        private fun logBooleanState(state: Boolean?) {
            // A null state is appended to the message as the text "null".
            JsonLogger.info(AppSettings, decodeText(byteArrayOf(), 131), decodeText(byteArrayOf(), 17) + state)
        }
    }
}
