/*
 * Acts as a process-wide entry point that holds the active AppInfoService, runs a one-time startup
 * sequence and counts activity lifecycle events. A host calls initSdk to store the config,
 * register the lifecycle tracker and queue the full startup, which runPendingInit later runs;
 * initDefault skips the queue and starts at once. initInternal is guarded by the initialized flag
 * under the object's lock. It wires device info, push, workers, routed modules and a last-sync
 * timestamp, then posts true to readyLiveData. Most getters forward to whichever config is
 * current, so their answers change once init replaces the default DeviceInfoInitializer.
 */
package app.core.net.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.AppContextHolder
import app.cache.db.CacheStore
import app.cache.db.PrefsStore
import app.base.common.lib.diagnostics.env.EnvChecker
import app.net.logging.facade.LogFacade
import app.base.common.lib.ui.AdHostActivity
import callback.BoolCallback
import app.init.DeviceInfoInitializer
import app.config.parallel.DeviceInfo
import app.events.EventReporter
import app.core.net.api.prefs.ExpiryManager
import app.core.net.api.privacy.PrivacyState
import app.core.net.api.reflect.ReflectHelper
import app.cache.session.SessionCache
import app.config.parallel.AppSettings as SettingsCache
import app.ads.config.SettingsReader
import app.core.net.api.sync.refresh.ConfigRefresher
import app.core.net.api.sync.status.SyncStatusChecker
import app.sync.periodic.PeriodicSyncWorker
import app.push.message.start.PushStarter
import app.clock.worker.TimeTickWorker as SessionCleanupWorker
import app.clock.worker.ChannelSyncWorker as SessionRefreshWorker
import app.info.api.AppInfoService
import app.info.api.ReferenceHolder
import app.binding.layout.RouteStore
import app.core.net.route.service.RouteService
import app.route.startup.StartupTask
import app.common.util.resources.ResourceUtils
import app.activity.tracker.ActivityTracker
import app.platform.core.privacy.consent.api.ConsentManager
import app.platform.core.privacy.consent.model.ConsentInfo
import app.platform.core.privacy.consent.model.settings.ConsentSettings
import app.cache.core.work.SyncWorker
import app.util.crypto.text.codec.TextDecoder
import app.text.builder.TextHelper
import com.qq.e.base.IInApp
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * SDK 主入口：负责初始化、配置读取与 Activity 生命周期统计。
 */
object AppSdk {

    /**
     * Exposes the object itself as a static field so Java callers can write AppSdk.instance.
     */
    @JvmField
    val instance: AppSdk = this

    /** 延后执行的初始化任务，由 [runPendingInit] 触发。 */
    private var pendingInit: Runnable? = null

    /** 初始化过程中回调的外部初始化器。 */
    private var initializerCallback: Initializer? = null

    /** 配置信息源。 */
    private var config: AppInfoService = DeviceInfoInitializer()

    /**
     * Holds the ExpiryManager object lazily; the lazy wrapper only returns that object and builds
     * nothing new.
     */
    private val cacheStoreLazy: Lazy<ExpiryManager> = lazy { ExpiryManager }

    /** 前后台生命周期监听器。 */
    private val activityTrackerLazy = lazy { ActivityLifecycleTracker() }

    /**
     * Backs addListener and removeListener only; it is a separate object from the activity
     * lifecycle tracker.
     */
    private var lifecycleHelper = RecentsExclusionManager()

    /** SDK 就绪状态 LiveData。 */
    private val readyLiveData = MutableLiveData(false)

    /** 缓存应用名。 */
    private val appNameLazy = lazy { getConfig().getAppName() }

    /** 缓存应用版本。 */
    private val appVersionLazy = lazy { getConfig().getAppVersion() }

    /** 渠道后缀判定结果缓存，-1 表示尚未计算。 */
    private var debugFlag: Int = -1

    /**
     * Computed once when the object is first loaded, before any init call.
     */
    @JvmField
    val logTag: String = TextDecoder.decodeText(byteArrayOf(), 94)

    @Volatile
    private var initialized = false

    /**
     * 用默认参数初始化 SDK。
     *
     * @param context 宿主 Context。
     * @param appInfo 配置信息源。
     */
    @JvmStatic
    fun initDefault(context: Context, appInfo: AppInfoService) {
        // Passes an empty extra, so syncConfigAndVersion stores an empty string under the config
        // key if it differs from what is saved.
        initInternal(context, appInfo, "")
    }

    /**
     * 执行通过 [initSdk] 登记的延后初始化。
     */
    @JvmStatic
    fun runPendingInit() {
        // Reads the queued task once, so a concurrent initInternal clearing the field cannot turn
        // the non-null branch into a null call.
        val callback = pendingInit
        if (callback == null) {
            getLogger().error(
                TextDecoder.decodeText(byteArrayOf(), 0)
            )
        } else {
            getLogger().debug(
                TextDecoder.decodeText(byteArrayOf(), 86)
            )
            // The queued task calls initInternal, which clears pendingInit itself, so a second
            // runPendingInit takes the error branch.
            callback.run()
        }
    }

    private fun getDebugFlag(): Int {
        // -1 marks "not computed"; the result is cached, so later config changes do not recompute
        // it. For example, a channel ending in the suffix, in any letter case, gives 1 and
        // isDebugChannel returns true.
        if (debugFlag == -1) {
            debugFlag = if (getChannel().endsWith(NativeStringDecoder.decodeString(byteArrayOf(), 235), true)) 1 else 0
        }
        return debugFlag
    }

    private fun launchDelayedPrefetch() {
        // A missing route, or one that is not a StartupTask, makes the cast yield null and the
        // method returns without launching anything.
        val task = RouteStore.navigate(NativeStringDecoder.decodeString(byteArrayOf(), 78)) as StartupTask?
            ?: return

        // GlobalScope without a dispatcher runs on Dispatchers.Default, so the task executes off
        // the main thread about 2000 ms after init.
        GlobalScope.launch {
            delay(2000L)
            task.execute()
        }
    }

    /**
     * 初始化预备动作：保存配置、注册生命周期回调，并登记延后执行的完整初始化。
     */
    @JvmStatic
    fun initSdk(context: Context, appInfo: AppInfoService, extra: String) {
        // Keeps the Application rather than the passed Context, so the queued task does not hold
        // an Activity.
        val application = context.applicationContext as Application
        getLogger().debug(
            TextDecoder.decodeText(byteArrayOf(), 119)
        )

        // Runs under the same lock as initInternal, so a concurrent full init cannot interleave
        // with the config swap and registration.
        synchronized(this) {
            config = appInfo
            ReferenceHolder.setIfAbsent(config)
            // Registers the tracker early so activities created before the queued init runs are
            // already counted.
            reRegisterLifecycle(application)
            pendingInit = Runnable {
                initInternal(application, appInfo, extra)
            }
        }
    }

    /**
     * 完整初始化流程，只执行一次。
     */
    @JvmStatic
    fun initInternal(context: Context, appInfo: AppInfoService, extra: String) {
        val application = context.applicationContext as Application
        // Cleared before taking the lock, so any queued initSdk task is dropped even when this
        // call finds the SDK already initialized.
        pendingInit = null
        synchronized(this) {
            // A second call with a different appInfo is ignored, because config is replaced only
            // on the first pass.
            if (!initialized) {
                initialized = true
                config = appInfo
                EventReporter.beginInit()
                // Device info is attached before config.init, so init can use it; the cache is
                // refreshed only after init returns.
                config.attachDeviceInfo(DeviceInfo.collect())
                config.init(application)
                DeviceInfo.refreshCache()
                ReferenceHolder.setIfAbsent(config)
                EventReporter.endInit()
                EnvChecker.init(context)
                getLogger().debug(NativeStringDecoder.decodeString(byteArrayOf(), 142) + getProcessName())
                // Only an initializer set through setInitializer before this point runs; one set
                // later never runs.
                initializerCallback?.init()
                PrivacyState.fetchConfig()
                pushHelper()
                // Registering again is harmless because reRegisterLifecycle unregisters the same
                // tracker first.
                reRegisterLifecycle(application)
                syncConfigAndVersion(context, extra)
                // postValue delivers true on the main thread later, so observers may see it after
                // the calls below have run.
                readyLiveData.postValue(true)
                SessionCache.prepare()
                initModules()
                launchDelayedPrefetch()
                PostInitTasks.run()
            }
        }
    }

    /**
     * The cached timestamp defaults to -1 when absent, which checkAndSync treats as "not yet
     * recorded".
     */
    private fun syncConfigAndVersion(context: Context, s: String) {
        val cacheKey = getStorageKey()

        CacheStore.rxCacheInstance.getLongSingle(cacheKey, -1L)
            .flatMapCompletable { lastSyncTime ->
                checkAndSync(cacheKey, lastSyncTime)
            }
            .subscribeBy(
                onComplete = {
                }
            )

        val configValue = getConfigKey()
        // Writes only when the stored string differs, so repeat inits with the same extra cause no
        // write.
        if (PrefsStore.getString2(configValue) != s) {
            PrefsStore.putString(configValue, s)
        }
    }

    /** 上次记录时间大于 1000 时直接完成，否则写入当前时间。 */
    private fun checkAndSync(key: String, lastSyncTime: Long): CompletableSource {
        val completable: Completable
        // Any stored value above 1000 counts as already recorded. A first run reads the default
        // -1, takes the else branch and stamps the time; later runs read that stamp and complete
        // at once. The daily-active report therefore fires only while no such stamp exists.
        if (lastSyncTime > 1000L) {
            val logger = getLogger()
            val builder = StringBuilder()
            TextHelper.appendDecodedWithSuffix(byteArrayOf(), 72, builder, key)
            logger.info(builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 228)).append(lastSyncTime).toString())
            completable = Completable.complete()
        } else {
            val now = System.currentTimeMillis()
            val logger = getLogger()
            val builder = StringBuilder()
            TextHelper.appendDecodedTextReturn(byteArrayOf(), 40, builder, key)
            logger.debug(builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 236)).append(now).toString())
            EventReporter.reportDailyActive()
            // The same timestamp goes to PrefsStore and to the Rx cache, so getLastSyncTime and
            // loadConfigSingle both see it under the same key.
            PrefsStore.putLong(key, now)
            completable = CacheStore.rxCacheInstance.putLongSingle(key, now)
                .flatMapCompletable { Completable.complete() }
        }
        return completable
    }

    /**
     * Each routed module is optional; a failed lookup or cast skips it without affecting the
     * other.
     */
    private fun initModules() {
        val task = RouteStore.navigate(TextDecoder.decodeText(byteArrayOf(), 171)) as StartupTask?
        task?.execute()
        val service = RouteStore.navigate(NativeStringDecoder.decodeString(byteArrayOf(), 244)) as RouteService?
        service?.start()
    }

    private fun pushHelper() {
        PushStarter.start()
        // A 0 ms delay schedules the cleanup worker to run as soon as the work system allows.
        SyncWorker.scheduleDelayed(SessionCleanupWorker::class.java, TimeUnit.SECONDS.toMillis(0L))
        ConfigRefresher.refresh()
        PeriodicSyncWorker.launchWork()
        EventReporter.reportServicesStarted()
    }

    /**
     * Built from three fixed parts, so every writer and reader of the last-sync time shares one
     * key.
     */
    private fun getStorageKey(): String {
        return CacheStore.buildKey(
            TextDecoder.decodeText(byteArrayOf(), 204),
            NativeStringDecoder.decodeString(byteArrayOf(), 115),
            NativeStringDecoder.decodeString(byteArrayOf(), 223)
        )
    }

    private fun getCacheStore() = cacheStoreLazy.value

    /**
     * Holds the extra string that initSdk and initDefault pass in; getCachedValue reads it back.
     */
    private fun getConfigKey(): String {
        return CacheStore.buildKey(
            NativeStringDecoder.decodeString(byteArrayOf(), 128),
            NativeStringDecoder.decodeString(byteArrayOf(), 142),
            NativeStringDecoder.decodeString(byteArrayOf(), 84)
        )
    }

    private fun getActivityTracker() = activityTrackerLazy.value

    // ---------- 外部读取 ----------

    @JvmStatic
    fun getConfig(): AppInfoService = config

    fun getAppInfo(): AppInfoService = config

    fun getAppId(): String = config.getAppId()

    fun getPresetValue(): String = config.getConfigValue(NativeStringDecoder.decodeString(byteArrayOf(), 230))

    /**
     * Returns the lazily created activity tracker through its ChargeSource view.
     */
    fun getLifecycleHelper(): ChargeSource = getActivityTracker()

    fun getSourceTag(): String = config.getTenantId()

    fun isInitialized(): Boolean = initialized

    fun isReady(): Boolean {
        // Reads the config's getLoginState LiveData, not readyLiveData, and treats a null value as
        // false.
        return getInitStateLiveData().value ?: false
    }

    fun getReadyLiveData(): MutableLiveData<Boolean> = readyLiveData

    /** 从本地存储读取上次记录的时间。 */
    fun getLastSyncTime(): Long {
        val key = getStorageKey()
        // Defaults to 0 when nothing is stored, unlike the -1 default used inside
        // syncConfigAndVersion.
        return PrefsStore.getLong2(key, 0L)
    }

    fun isAgreed(): Boolean = PrivacyState.getAgreedState().value as Boolean

    fun getCachedValue(): String = PrefsStore.getString2(getConfigKey())

    fun loadConfigSingle(): Single<Long> {
        val key = getStorageKey()
        return CacheStore.rxCacheInstance.getLongSingle(key, 0L)
    }

    /** 根据状态检查结果延后 60 秒或 5 秒调度刷新任务。 */
    fun requestConfigRefresh() {
        GlobalScope.launch {
            // A true status waits 60 s (60000 ms) before scheduling the refresh worker; false
            // waits 5 s (5000 ms).
            val hasValidConfig = SyncStatusChecker.getInstance().checkStatus(false)
            val delaySec: Long = if (hasValidConfig) 60L else 5L
            SyncWorker.scheduleDelayed(SessionRefreshWorker::class.java, TimeUnit.SECONDS.toMillis(delaySec))
        }
    }

    /** 开关打开时上报消息。 */
    fun trackEvent(message: String) {
        // A missing setting reads as false, so nothing is sent unless the setting is explicitly
        // on.
        val flag = SettingsReader.getBoolean(TextDecoder.decodeText(byteArrayOf(), 90), false)
        if (flag == true) {
            AnalyticsReporter.sendMessage(message)
        }
    }

    /** 通过反射调用 PackageManager 读取信息，失败时返回默认值。 */
    fun getProcessName(): String {
        return try {
            // Calls a PackageManager method named by the decoded string, passing the configured
            // package name.
            val name = ReflectHelper.on(AppContextHolder.getContext().packageManager)
                .call(NativeStringDecoder.decodeString(byteArrayOf(), 150), arrayOf<Any?>(getPackageName()))
                .get() as? String
            // A null or non-String result returns one fallback text; any thrown exception returns
            // a different one.
            name ?: TextDecoder.decodeText(byteArrayOf(), 153)
        } catch (e: Exception) {
            TextDecoder.decodeText(byteArrayOf(), 128)
        }
    }

    fun getPrivacyState(): ConsentInfo = ConsentManager.getInstance().getConsentInfo()

    fun getAppName(): String = appNameLazy.value

    fun getAppVersion(): String = appVersionLazy.value

    fun getSdkChannel(): String = config.getSdkVersion()

    fun setInitializer(init: Initializer) {
        initializerCallback = init
    }

    fun getPlatformName(): String = config.getOsVersion()

    fun addListener(listener: BoolCallback) {
        lifecycleHelper.addListener(listener)
    }

    fun removeListener(listener: BoolCallback) {
        lifecycleHelper.removeListener(listener)
    }

    fun getAppType(): Int = config.getTargetSdk()

    /** The manifest's application meta-data under [key]; empty when there is none. */
    fun getMetaData(key: String): String = app.cache.MetaDataReader.readMetaDataOrDefault(AppContextHolder.getContext(), key)

    /** 先注销再注册，避免重复添加生命周期回调。 */
    fun reRegisterLifecycle(application: Application) {
        // Unregistering first keeps the single tracker from being registered twice, which would
        // double every count.
        application.unregisterActivityLifecycleCallbacks(getActivityTracker())
        application.registerActivityLifecycleCallbacks(getActivityTracker())
    }

    fun getImei(): String = config.getConfigValue(TextDecoder.decodeText(byteArrayOf(), 247))

    fun getConsentSettings(): ConsentSettings = ConsentManager.getInstance().getConsentSettings()

    fun getPackageName(): String = config.getPackageName()

    fun getVersionCode(): Int = config.getVersionCode()

    fun getChannel(): String = config.getChannel()

    fun getServerUrl(): String = config.getConfigValue(TextDecoder.decodeText(byteArrayOf(), 94))

    fun isDebugChannel(): Boolean = getDebugFlag() == 1

    fun getExtra(key: String): String = config.getConfigValue(key)

    fun getSecretKey(): String = config.getAppSecret()

    fun getBuildTag(): String = config.getBuildType()

    fun getDeviceId(): String = config.getDeviceId()

    fun getInitStateLiveData(): LiveData<Boolean> = config.getLoginState()

    fun getOaid(): String = config.getOaid()

    fun getAppKey(): String = config.getAppKey()

    /** 通过反射读取，失败时返回空字符串。 */
    fun readOaidViaReflection(): String {
        var oaid = ""
        try {
            // Calls a static method with one Context parameter on a class found by name; the
            // result is kept only if it is a String.
            val result = ReflectHelper.onClass(NativeStringDecoder.decodeString(byteArrayOf(), 105))
                .callWithTypes(
                    NativeStringDecoder.decodeString(byteArrayOf(), 173),
                    arrayOf<Class<*>>(Context::class.java),
                    arrayOf<Any?>(AppContextHolder.getContext())
                )
                .get()
            oaid = result as? String ?: ""
        } catch (e: Exception) {
            LogFacade.error(
                NativeStringDecoder.decodeString(byteArrayOf(), 248) + e.message
            )
        }
        LogFacade.error(
            TextDecoder.decodeText(byteArrayOf(), 175) + oaid
        )
        return oaid
    }

    /**
     * Builds a tagged logger on every call instead of caching one.
     */
    fun getLogger(): LogFacade.TagLogger = LogFacade.getTaggedLogger(TextDecoder.decodeText(byteArrayOf(), 160))


    /** 统计 Activity 创建、启动与前台数量，并记录当前前台 Activity。 */
    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks, ChargeSource {
        // Goes up in onActivityCreated and down in onActivityDestroyed, giving the number of live
        // activities.
        private val createdCount = AtomicInteger()
        // Counts only live AdHostActivity instances, using the same create and destroy pairing.
        private val sdkActivityCount = AtomicInteger()
        private val resumedCount = AtomicInteger()
        private val startedCount = AtomicInteger()
        private val resumedCountLiveData = MutableLiveData<Int>()
        // Stays 0 until the first pause.
        private var lastPausedTime: Long = 0L
        // Weak so the tracker does not keep an Activity alive. It is not cleared on pause, so
        // getActivity can return an activity that has since paused.
        private var currentActivityRef: WeakReference<Activity>? = null

        init {
            // The observer is never removed; because the tracker is created once through the lazy
            // holder, there is one observer per process.
            ActivityTracker.getInstance().foreground
                .observeForever { isFg ->
                    onInitChanged(isFg)
                }
        }

        companion object {

            @JvmStatic
            private fun onInitChanged(isFg: Boolean) {
                // Sends the event only on a switch to foreground, and only when trackEvent's
                // setting is on.
                if (isFg) {
                    trackEvent(NativeStringDecoder.decodeString(byteArrayOf(), 189))
                }
            }
        }

        override fun getChargeTime(): Long = lastPausedTime

        override fun onActivityCreated(
            activity: Activity,
            bundle: Bundle?
        ) {
            // The window flag is added only when the integer resource named by the decoded string
            // equals 1 for this activity.
            if (ResourceUtils.getIntByName(
                    activity,
                    TextDecoder.decodeText(byteArrayOf(), 244)
                ) == 1
            ) {
                activity.window.addFlags(8192)
            }
            createdCount.incrementAndGet()
            if (activity is AdHostActivity) {
                AnalyticsReporter.reportEvent(NativeStringDecoder.decodeString(byteArrayOf(), 61), mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 165) to TextDecoder.decodeText(byteArrayOf(), 230)))
                sdkActivityCount.incrementAndGet()
                SettingsCache.INSTANCE.recordRun()
            }
            getConfig().onCreate(activity)
            val msg = buildString {
                append(NativeStringDecoder.decodeString(byteArrayOf(), 189))
                append(createdCount.get())
            }
            LogFacade.debug(msg)
            if (activity is IInApp) {
                // Counts every creation of an IInApp activity, including recreations after
                // configuration changes.
                SettingsCache.INSTANCE.setSessionCount(SettingsCache.INSTANCE.getSessionCount() + 1)
            }
            trackEvent(
                TextDecoder.decodeText(byteArrayOf(), 93)
            )
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun getChargeStatus(): Int = sdkActivityCount.get()

        override fun onActivityResumed(activity: Activity) {
            getConfig().onResume(activity)
            currentActivityRef = WeakReference(activity)

            val count = resumedCount.incrementAndGet()
            // Assigning value requires the main thread, which is where the platform delivers these
            // callbacks.
            resumedCountLiveData.value = count
        }

        override fun getActivity(): Activity? = currentActivityRef?.get()

        override fun isCharging(): Boolean {
            // True while any activity is between onStart and onStop.
            return startedCount.get() > 0
        }

        override fun getChargeLiveData(): LiveData<Int> = resumedCountLiveData

        // Returns the live created-activity count.
        override fun getBatteryTemperature(): Int = createdCount.get()

        // Returns the resumed count, normally 0 or 1.
        override fun getBatteryLevel(): Int = resumedCount.get()

        override fun onActivityPaused(activity: Activity) {
            getConfig().onPause(activity)
            lastPausedTime = System.currentTimeMillis()

            val count = resumedCount.decrementAndGet()
            resumedCountLiveData.value = count
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            bundle: Bundle
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            createdCount.decrementAndGet()
            if (activity is AdHostActivity) {
                sdkActivityCount.decrementAndGet()
            }
            val msg = buildString {
                append(TextDecoder.decodeText(byteArrayOf(), 250))
                append(createdCount.get())
            }
            LogFacade.debug(msg)
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }
    }

    /** 完整初始化过程中被回调的外部初始化器。 */
    interface Initializer {
        /**
         * Called once from initInternal, after the environment check and before the privacy config
         * fetch.
         */
        fun init()
    }

}
