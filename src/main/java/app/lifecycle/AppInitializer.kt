/*
 * Boots the application in phases, each an override that the base startup class is expected to
 * call. reportFailure sets up per-process services: WorkManager, the WebView data directory, the
 * SDK, MMKV, ServiceFactory, activity trackers and the break reminder. onLaunch sets the debug
 * flags, logging and the global error handler. setup decides between applicationId and
 * overrideApplicationId. initFeatures sets a default sourcePath and brings up ARouter once.
 * sourcePath is shared between reportFailure and initFeatures, and subclasses supply the route
 * config and storage objects.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.WorkTaskExecutor
import app.binding.layout.RouteStore
import app.breaks.reminder.BreakReminder
import app.cache.AdStatusHelper
import app.core.error.ErrorHandler
import app.core.error.ErrorHandlers
import app.core.net.api.AppSdk
import app.core.net.api.CacheFlagStore
import app.core.net.api.ReminderTracker
import app.core.viewmodel.BaseStartup
import app.lifecycle.ActivityTracker
import app.info.api.AppInfoService
import app.activity.tracker.SessionManager
import app.log.facade.LogServiceHolder
import app.log.format.PrefixedLogTree
import app.net.ServiceFactory
import app.net.logging.facade.LogFacade
import app.request.builder.RequestBuilder
import app.request.builder.RouteConfig
import app.route.registry.FeatureFlags
import app.route.registry.IntentHandler
import app.route.registry.RouteRegistry
import app.route.state.StateStore
import app.router.core.LogisticsCenter
import app.router.launcher.RouterState
import app.router.launcher.Router2
import app.router.log.RouterLogger
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.ILogger
import com.tencent.mmkv.MMKV
import com.x.q.NativeStringDecoder

/**
 * 应用启动抽象基类。
 *
 * 在各启动阶段完成 WorkManager、WebView 数据目录、SDK、MMKV、网络服务、
 * 日志与路由（ARouter）等初始化；子类提供 [createRouteStore] 与 [createStorage]。
 */
abstract class AppInitializer(
    application: Application
) : BaseStartup(application), RouteRegistry {

    /**
     * Derived in onLaunch from createRouteStore().isEnabled() and copied into
     * CacheFlagStore.overrideFlag.
     */
    var isReady: Boolean = false

    /**
     * Decoded once when the object is constructed and handed to PrefixedLogTree.applyOverride in
     * onLaunch.
     */
    private val processName: String = NativeStringDecoder.decodeString(byteArrayOf(), 73)

    /**
     * 当前会话的 sdk 属性标识，默认为空字符串。
     *
     * 为空时由 [initFeatures] 赋予默认值。
     */
    var sourcePath: String = ""

    /**
     * 进程初始化流程。
     *
     * @param processSuffix 与包名不同时用作 WebView 数据目录后缀
     * @param skipInit 为 true 时只完成 WorkManager 与 WebView 设置
     */
    override fun reportFailure(
        processSuffix: String,
        skipInit: Boolean,
    ) {
        // WorkManager.initialize throws IllegalStateException if WorkManager is already
        // initialized, so the catch lets process setup continue when this runs again.
        try {
            val workConfig = Configuration.Builder()
                .setTaskExecutor(WorkTaskExecutor())
                .build()
            WorkManager.initialize(getAppContext(), workConfig)
        } catch (ignored: Exception) {
            // 初始化异常忽略
        }

        // setDataDirectorySuffix exists only from API 28 and must be called before any WebView is
        // created in the process. When processSuffix equals the package name (the main process),
        // the default directory is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            AppSdk.instance.getPackageName() != processSuffix
        ) {
            WebView.setDataDirectorySuffix(processSuffix)
        }

        // With skipInit true, only WorkManager and WebView are configured; SDK, MMKV, services and
        // trackers are left untouched.
        if (skipInit) {
            return
        }

        decodeText(byteArrayOf(), 192)

        // SDK 初始化，按开关选择初始化方式
        if (ReminderTracker.instance.loadState().isNew()) {
            // sourcePath is passed as it stands now; a default is assigned only inside
            // initFeatures.
            AppSdk.initSdk(getAppContext(), createStorage(), sourcePath)
        } else {
            AppSdk.initInternal(getAppContext(), createStorage(), sourcePath)
        }

        // MMKV 尚未初始化时在此初始化
        val mmkvRootDir = MMKV.getRootDir()
        // getRootDir returns null or empty until MMKV.initialize has run, so this initializes it
        // at most once. Both branches log at error level.
        if (mmkvRootDir.isNullOrEmpty()) {
            MMKV.initialize(getAppContext())
            LogFacade.error(NativeStringDecoder.decodeString(byteArrayOf(), 127))
        } else {
            LogFacade.error(NativeStringDecoder.decodeString(byteArrayOf(), 111))
        }

        // init runs before isDebuggable is assigned, so the flag is set on an already initialized
        // factory.
        ServiceFactory.init(getAppContext())
        ServiceFactory.isDebuggable = CacheFlagStore.instance.isEnabled()

        if (!skipInit) {
            // 尚未记录时间时写入当前时间
            if (MmkvLongStore.instance.longValue < 1000L) {
                MmkvLongStore.instance.longValue = System.currentTimeMillis()
            }
            RouteStore.instance.navigate<Any?>(NativeStringDecoder.decodeString(byteArrayOf(), 217))
            decodeText(byteArrayOf(), 242)
            AppSdk.instance.requestConfigRefresh()
        }

        // Two different classes are registered with the same context: ActivityTracker from
        // app.lifecycle, then the one in app.exception.
        ActivityTracker.instance.register(getAppContext())
        app.exception.ActivityTracker.getInstance().register(getAppContext())
        BreakReminder.start()

        LogServiceHolder.get().send(NativeStringDecoder.decodeString(byteArrayOf(), 237))
    }

    /**
     * Returns a no-op handler, so no intent is routed unless a subclass overrides this.
     */
    override fun getRouteProvider(): IntentHandler = IntentHandler.NoOpHandler()

    /**
     * Asks the subclass for a fresh route config and applies it to the instance resolved from
     * RequestBuilder.
     */
    override fun onAttach() {
        val builder = createRouteStore()
        RequestBuilder.companion.resolve().applyConfig(builder)
    }

    override fun start(context: Context) {
        decodeText(byteArrayOf(), 10)
        super.start(context)
    }

    /**
     * Application 创建后调用：设置调试开关、日志及错误处理。
     */
    override fun onLaunch() {
        // The superclass launch runs first; everything below depends on createRouteStore.
        super.onLaunch()

        val builder = createRouteStore()
        isReady = builder.isEnabled()

        CacheFlagStore.instance.apply {
            // A lambda, so the context is fetched each time CacheFlagStore needs it rather than
            // captured now.
            contextProvider = { getAppContext() }
            overrideFlag = isReady
        }
        // Read after overrideFlag is assigned, so session logging sees the flag as just
        // configured.
        SessionManager.getInstance().setLoggingEnabled(CacheFlagStore.instance.isEnabled())
        PrefixedLogTree.getInstance().applyOverride(processName)
        LogFacade.ensureDelegate(NativeStringDecoder.decodeString(byteArrayOf(), 42))
        // Replaces the global error handler so reported errors go through ErrorLogger.
        ErrorHandlers.handler = ErrorLogger()
    }

    override fun setup() {
        // Three cases. If configured, overrideApplicationId copies applicationId. If not
        // configured and a StateStore is found, this registers as its callback and applicationId
        // is cleared. If not configured and no store is found, it falls back to copying
        // applicationId.
        if (!AdStatusHelper.isConfigured(getAppContext(), AdStatusHelper.getConfig())) {
            val routeStore = RouteStore.instance.navigate(NativeStringDecoder.decodeString(byteArrayOf(), 180)) as StateStore?
            if (routeStore != null) {
                routeStore.addCallback(this)
                applicationId = null
            } else {
                overrideApplicationId = applicationId
            }
        } else {
            overrideApplicationId = applicationId
        }

        decodeText(byteArrayOf(), 174)
        super.setup()
    }

    /**
     * The SDK key is the SDK channel.
     */
    override fun getSdkKey(): String = AppSdk.instance.getChannel()

    /**
     * 初始化功能模块与 ARouter。
     *
     * 已满足条件时跳过。调试模式下开启 ARouter 日志与调试；
     * 否则当 SDK 缓存值与 [sourcePath] 不一致时清空对应的 SharedPreferences。
     */
    override fun initFeatures() {
        // When already configured, this returns before both the sourcePath default and the ARouter
        // setup.
        if (AdStatusHelper.isConfigured(getAppContext(), AdStatusHelper.getConfig())) {
            return
        }

        // A default is supplied only when empty; a value set by a subclass or caller is kept.
        if (sourcePath.isEmpty()) {
            sourcePath = NativeStringDecoder.decodeString(byteArrayOf(), 202)
        }

        decodeText(byteArrayOf(), 212)

        val loggingEnabled = CacheFlagStore.instance.isEnabled()
        // Locks are always taken in the order Router2 then RouterState, here and in the init block
        // below; keep that order to avoid lock-order deadlocks.
        if (loggingEnabled) {
            synchronized(Router2::class.java) {
                val logger: ILogger = RouterState.logger
                synchronized(RouterState::class.java) {
                    RouterLogger.openLog = true
                    (RouterState.logger as RouterLogger).info("ARouter::", "ARouter openLog")
                }
            }
            synchronized(Router2::class.java) {
                synchronized(RouterState::class.java) {
                    RouterState.debugOn = true
                    (RouterState.logger as RouterLogger).info("ARouter::", "ARouter openDebug")
                }
            }
        } else {
            // In non-debug mode, a mismatch between the SDK's cached value and sourcePath logs
            // both values and resets the preferences file.
            val sdkFlag = AppSdk.instance.getCachedValue()
            if (sdkFlag != sourcePath) {
                val builder = StringBuilder()
                TextHelper.appendDecoded(byteArrayOf(), 166, builder, sdkFlag)
                LogFacade.error(
                    builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 245)).append(sourcePath).toString()
                )
                // SharedPreferences.Editor applies clear() before the puts no matter the call
                // order. The file therefore ends with only the empty string and the 0 entry.
                getAppContext().getSharedPreferences(NativeStringDecoder.decodeString(byteArrayOf(), 229), Context.MODE_PRIVATE).edit()
                    .putString(decodeText(byteArrayOf(), 221), "")
                    .putInt(decodeText(byteArrayOf(), 159), 0)
                    .clear().apply()
            }
        }

        // ARouter 初始化
        decodeText(byteArrayOf(), 144)
        val application = getAppContext()
        // Guarded by Router2.initialized, so repeated calls skip the whole block. The context,
        // LogisticsCenter, inited flag and main-thread handler are set together under the
        // RouterState lock.
        if (!Router2.initialized) {
            Router2.logger = RouterState.logger
            (Router2.logger as RouterLogger)
                .info("ARouter::", "ARouter init start.")
            synchronized(RouterState::class.java) {
                RouterState.context = application
                LogisticsCenter.init(application, RouterState.executor)
                (RouterState.logger as RouterLogger)
                    .info("ARouter::", "ARouter init success!")
                RouterState.inited = true
                RouterState.handler = Handler(Looper.getMainLooper())
            }
            Router2.initialized = true
            if (Router2.initialized) {
                // The interceptor service is looked up by route only after initialization flags
                // are set.
                RouterState.interceptor =
                    (Router2.getInstance().build("/arouter/service/interceptor").navigation() as InterceptorService)
            }
            (RouterState.logger as RouterLogger)
                .info("ARouter::", "ARouter init over.")
        }
    }

    /**
     * Always returns FeatureFlags.disabled.
     */
    override fun getConfig(): FeatureFlags {
        val routeFlag = FeatureFlags.disabled
        return routeFlag
    }

    /**
     * Called in both onAttach and onLaunch.
     */
    abstract fun createRouteStore(): RouteConfig

    /**
     * Supplies the storage passed to AppSdk in reportFailure.
     */
    abstract fun createStorage(): AppInfoService

    /**
     * 将错误信息与异常转发到 LogFacade。
     */
    class ErrorLogger : ErrorHandler {
        /**
         * A null detail is replaced by a fallback message. The throwable, which may be null, is
         * logged separately with its own format.
         */
        override fun onError(detail: String?, throwable: Exception?) {
            LogFacade.warn(detail ?: NativeStringDecoder.decodeString(byteArrayOf(), 117))
            LogFacade.errorWithThrowableFormatted(throwable, decodeText(byteArrayOf(), 236))
        }
    }

    companion object {
        /**
         * Exposed as a static field to Java callers and computed once when the class loads.
         */
        @JvmField
        val ROUTE_TAG: String = decodeText(byteArrayOf(), 209)
    }
}
