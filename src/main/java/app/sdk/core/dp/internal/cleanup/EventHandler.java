/*
 * Initializes the SDK once per process in a fixed order. It settles a DPSdkConfig, either passed
 * in or built from a configuration loaded from assets by id, checks its required fields, and
 * copies its values into the static SdkState fields that other components read. It then starts, in
 * this order, AppLog, the metrics tracker, the video, bridge and live hooks, and the device ID
 * poller. The poller's callback stores a newly reported device id, then either reuses cached
 * settings or requests fresh ones.
 */
package app.sdk.core.dp.internal.cleanup;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.proguard.config.ConfigLoader;
import com.x.q.NativeStringDecoder;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.sdk.api.AppConfig;
import app.sdk.api.RemoteConfig;
import app.sdk.api.defaults.ConfigDefaults;
import app.sdk.core.dp.internal.config.ConfigManager;
import app.dp.content.sdk.core.live.AdViewFactory;
import app.log.util.ConfigPrefs;
import app.sdk.core.dp.internal.log.EventLogger;
import app.log.util.FeatureGate;
import app.sdk.core.dp.internal.monitor.Monitor;
import app.sdk.core.dp.internal.reporter.DefaultMonitor;
import app.sdk.core.dp.internal.reporter.ProcessMonitor;
import app.stats.TrackerRegistry;
import app.cache.util.ArgumentChecks;
import app.cache.util.DefaultToastInfo;
import app.cache.util.DeviceIdPoller;
import app.cache.util.DeviceInfo;
import app.cache.util.InstanceHolder;
import app.cache.util.Logger2;
import app.cleanup.AppContextHolder;
import app.cleanup.SdkState;
import app.cleanup.StorageCleaner;
import app.cache.util.SpHelper;
import app.cache.util.ToastMessageHandler;
import app.dp.widgetfactory.ClassAvailability;
import app.dp.widgetfactory.DPSdkBridge;
import app.dp.widgetfactory.LiveServiceProxy;
import app.dp.widgetfactory.VideoDelegate;
import app.dp.widgetfactory.VideoInitializer;
import app.util.crypto.strings.codec.StringDecoder;
import app.text.builder.TextHelper;

/**
 * SDK 初始化入口，按序完成各子系统的初始化。
 */
public class EventHandler {
    /**
     * When true, initialize returns at once and none of its steps run.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Either id must be non-empty or config must be non-null, because the config is then taken
     * from the asset file named by id or from the argument. When both are given, non-empty loaded
     * values override the caller's partner, secure key and app id.
     */
    public static void initialize(Context ctx, String id, DPSdkConfig config) {
        DPSdkConfig configToUse = config;
        if (EventHandler.initialized.get()) {
           return;
       }

       // Keeps only the first application context; a later call with another context does not
       // replace a held one.
       if (ctx != null && AppContextHolder.appContext == null) {
           AppContextHolder.appContext = (Application) ctx.getApplicationContext();
       }

       if (config != null) {
           // Set this early so the debug flag applies to the logging during the config steps
           // below.
           Logger2.enabled = config.isDebug();
       }

       // 加载配置
        if (TextUtils.isEmpty(id)) {
            // With no id there is nothing to load, so the caller's config is required.
            ArgumentChecks.checkNotNull(config, StringDecoder.decode(new byte[] {}, 96));
        } else {
           // Loading from assets is expected to fill SdkState.sdkConfig, which the next check
           // requires and the log line below prints.
           Objects.requireNonNull(ConfigManager.getInstance());
           ConfigLoader.loadFromAssets(ctx, id);
           ArgumentChecks.checkNotNull(
               SdkState.sdkConfig,
               TextHelper.newBuilderWith(id).append(NativeStringDecoder.decode(new byte[] {}, 233)).toString());
           Logger2.error(
               NativeStringDecoder.decode(new byte[] {}, 247),
               StringDecoder.decode(new byte[] {}, 145) + SdkState.sdkConfig.toString(),
               null);
       }

       // 如果没有传入 DPSdkConfig 对象，构建一个配置
        if (config == null) {
            // Built only from the loaded config, which the id branch has required to be present:
            // partner comes from sessionId, secure key from deviceName and app id from timezone.
            configToUse =
                    new DPSdkConfig.Builder()
                            .partner(SdkState.sdkConfig.sessionId)
                            .secureKey(SdkState.sdkConfig.deviceName)
                            .appId(SdkState.sdkConfig.timezone)
                            .build();
        }

       // 配置回填: 用已加载的配置填充到 DPSdkConfig
        if (SdkState.sdkConfig != null) {
            // Each loaded value overrides the config only when non-empty, so an empty loaded field
            // keeps the caller's value.
            if (!TextUtils.isEmpty(SdkState.sdkConfig.sessionId)) {
                configToUse.setPartner(SdkState.sdkConfig.sessionId);
            }
            if (!TextUtils.isEmpty(SdkState.sdkConfig.deviceName)) {
                configToUse.setSecureKey(SdkState.sdkConfig.deviceName);
            }
            if (!TextUtils.isEmpty(SdkState.sdkConfig.timezone)) {
                configToUse.setAppId(SdkState.sdkConfig.timezone);
            }
        }

        // 校验配置完整性
        ArgumentChecks.checkNotNull(configToUse, StringDecoder.decode(new byte[] {}, 197));
        // Partner, secure key and app id are all needed by the later steps, for example app id for
        // AppLog.
        ArgumentChecks.checkNotNull(configToUse.getPartner(), NativeStringDecoder.decode(new byte[] {}, 203));
        ArgumentChecks.checkNotNull(configToUse.getSecureKey(), StringDecoder.decode(new byte[] {}, 126));
        ArgumentChecks.checkNotNull(configToUse.getAppId(), NativeStringDecoder.decode(new byte[] {}, 0));

        // 根据类可用性决定是否校验 LuckConfig
        boolean hasA = ClassAvailability.hasClassA();
        Logger2.error(StringDecoder.decode(new byte[] {}, 204), StringDecoder.decode(new byte[] {}, 2) + hasA, null);
        // Luck checks run only when class A is present and class B is absent. In that case a luck
        // config present with mEnableLuck false skips them. A null luck config, or one with luck
        // enabled, goes to the else branch, where the config and each of its seven fields must be
        // non-null.
        if (hasA) {
            boolean hasB = ClassAvailability.hasClassB();
            Logger2.error(NativeStringDecoder.decode(new byte[] {}, 7), NativeStringDecoder.decode(new byte[] {}, 191) + hasB, null);
            if (!hasB) {
                if (configToUse.getLuckConfig() != null && !configToUse.getLuckConfig().mEnableLuck) {
                    Logger2.error(StringDecoder.decode(new byte[] {}, 205), NativeStringDecoder.decode(new byte[] {}, 194), null);
                } else {
                    DPSdkConfig.LuckConfig luckConfig = configToUse.getLuckConfig();
                    ArgumentChecks.checkNotNull(luckConfig, NativeStringDecoder.decode(new byte[] {}, 75));
                    ArgumentChecks.checkNotNull(luckConfig.mApplication, NativeStringDecoder.decode(new byte[] {}, 170));
                    ArgumentChecks.checkNotNull(luckConfig.mLuckKey, NativeStringDecoder.decode(new byte[] {}, 138));
                    ArgumentChecks.checkNotNull(luckConfig.mLicenseStr, StringDecoder.decode(new byte[] {}, 199));
                    ArgumentChecks.checkNotNull(luckConfig.mAdCodeIdBox, StringDecoder.decode(new byte[] {}, 181));
                    ArgumentChecks.checkNotNull(luckConfig.mAdCodeIdMoney, StringDecoder.decode(new byte[] {}, 29));
                    ArgumentChecks.checkNotNull(luckConfig.mAdCodeIdSignIn, StringDecoder.decode(new byte[] {}, 197));
                    ArgumentChecks.checkNotNull(luckConfig.mLoginCallback, NativeStringDecoder.decode(new byte[] {}, 151));
                }
            }
        }

        // 持有 Application Context
        if (ctx != null && AppContextHolder.appContext == null) {
            AppContextHolder.appContext = (Application) ctx.getApplicationContext();
        }

        // 将配置信息存入 SdkState，供整个 SDK 访问
        SdkState.initialized = configToUse.isDebug();
        SdkState.region = configToUse.getPartner();
        SdkState.appKey = configToUse.getSecureKey();
        SdkState.clientKey = configToUse.getAppId();
        SdkState.debugEnabled = configToUse.isPreloadDraw();
        SdkState.initListener = configToUse.getInitListener();
        SdkState.privacyController = configToUse.getPrivacyController();
        SdkState.logLevel = configToUse.getImageCacheSize();
        configToUse.getLiveConfig();
        SdkState.toastController = configToUse.getToastController();
        SdkState.appId = configToUse.getOldPartner();
        SdkState.userAgent = configToUse.getOldUUID();
        SdkState.channel = configToUse.getContentUUID();
        SdkState.luckConfig = configToUse.getLuckConfig();
        Logger2.enabled = configToUse.isDebug();

        // ===== 日志平台初始化 =====
        // 初始化埋点日志平台 (AppLog)，用于事件上报
        if (!configToUse.isNeedInitAppLog()) {
            Logger2.error(NativeStringDecoder.decode(new byte[] {}, 69), NativeStringDecoder.decode(new byte[] {}, 13), null);
        } else {
            // The AppLog config is keyed by the settled app id and uses the default remote config
            // with debug and enabled both switched on.
            AppConfig cfg = new AppConfig(
                    configToUse.getAppId(),
                    NativeStringDecoder.decode(new byte[] {}, 122));
            int remoteMode = RemoteConfig.DEFAULT_TYPE;
            cfg.remoteConfig = ConfigDefaults.DEFAULT_CONFIG;
            cfg.debugMode = true;
            cfg.enabled = true;
            AppLog.init(AppContextHolder.appContext, cfg);
        }

        // ===== 初始化指标收集系统 =====
        if (InstanceHolder.sInstanceHolder == null) {
            synchronized (InstanceHolder.class) {
                if (InstanceHolder.sInstanceHolder == null) {
                    InstanceHolder.sInstanceHolder = new InstanceHolder();
                }
            }
        }
        InstanceHolder inst = InstanceHolder.sInstanceHolder;
        Objects.requireNonNull(inst);
        TrackerRegistry mgr = TrackerRegistry.getInstance();
        DefaultToastInfo metrics = new DefaultToastInfo(inst);
        // Holding the registry lock keeps the register, containsKey and put steps together. A
        // second run with the same metric name registers again but keeps the existing monitor and
        // writes no new log entry.
        synchronized (mgr) {
            mgr.register(metrics);
            if (!mgr.mTrackers.containsKey(metrics.getMetricName())) {
                Monitor monitor;
                // FeatureGate picks the monitor type from the application context: ProcessMonitor
                // when enabled, otherwise DefaultMonitor.
                if (FeatureGate.isEnabled(AppContextHolder.appContext)) {
                    monitor = new ProcessMonitor();
                } else {
                    monitor = new DefaultMonitor();
                }
                monitor.bind(metrics);
                // SdkState.initialized holds the config's debug flag here, so this copies the
                // debug setting.
                ConfigPrefs.debug = SdkState.initialized;
                mgr.mTrackers.put(metrics.getMetricName(), monitor);

                // 记录监控注册
                EventLogger.logFields(
                        StringDecoder.decode(new byte[] {}, 208),
                        StringDecoder.decode(new byte[] {}, 67),
                        metrics.getMetricName(),
                        StringDecoder.decode(new byte[] {}, 53),
                        "");
            }
        }

        // 初始化视频
        VideoDelegate videoDelegate = VideoDelegate.instance;
        // Video setup runs only when a delegate has been installed on VideoDelegate; otherwise it
        // is skipped.
        VideoInitializer videoInitializer = VideoDelegate.delegate;
        if (videoInitializer != null) {
            videoInitializer.initVideo();
        }

        // 初始化 SDK 桥接
        DPSdkBridge.initSdk(ctx, configToUse);

        // ===== 初始化直播功能 =====
        LiveServiceProxy liveProxy = LiveServiceProxy.instance;
        DPSdkConfig.LiveConfig liveConfig = configToUse.getLiveConfig();
        AdViewFactory liveFactory = LiveServiceProxy.delegate;
        // Live setup likewise runs only when LiveServiceProxy has a delegate, and it is given the
        // live config and the caller's context.
        if (liveFactory != null) {
            liveFactory.initLive(liveConfig, ctx);
        }

        // 初始化设备 ID 收集 (通过 DeviceIdPoller 轮询)
        if (DeviceIdPoller.instance == null) {
            synchronized (DeviceIdPoller.class) {
                if (DeviceIdPoller.instance == null) {
                    DeviceIdPoller.instance = new DeviceIdPoller();
                }
            }
        }
        DeviceIdPoller poller = DeviceIdPoller.instance;
        DeviceIdPoller.Callback2 callback = new DeviceIdPoller.Callback2() {
            @Override
            public void onResult(boolean success) {
                // A successful poll reads the device id from AppLog. It is stored in DeviceInfo
                // and written to prefs only when it is non-empty and differs from the held one, so
                // an unchanged id causes no write.
                if (success) {
                    String deviceId = AppLog.getDid();
                    boolean alreadyFetched = DeviceInfo.didFetched;
                    if (!TextUtils.isEmpty(deviceId) && !deviceId.equals(DeviceInfo.did)) {
                        DeviceInfo.did = deviceId;
                        SpHelper spHelper = StorageCleaner.getPrimaryDisplay();
                        String didKey = StringDecoder.decode(new byte[] {}, 221);
                        String did = DeviceInfo.did;
                        spHelper.prefs.edit().putString(didKey, did).apply();
                    }
                }

                // 设置广告标识符变更监听
                try {
                    // Any failure here is caught so that the settings step below still runs.
                    AppLog.setOaidObserver(new ToastMessageHandler());
                } catch (Throwable t) {
                }

                // 读取缓存的设置，决定直接使用还是重新请求
                SettingsManager settingsManager = SettingsManager.getInstance();
                // Each poll result restarts the settings retry count.
                settingsManager.retryCount = 0;
                SpHelper cachePrefs = settingsManager.spHelper;
                String cachedKey = StringDecoder.decode(new byte[] {}, 228);
                // Missing entries fall back to defaults: null cached value, expiry 0, empty
                // version, status -1 and empty saved value.
                String cachedValue = cachePrefs.prefs.getString(cachedKey, null);
                SpHelper expirePrefs = settingsManager.spHelper;
                String expireKey = NativeStringDecoder.decode(new byte[] {}, 255);
                long expireAt = expirePrefs.prefs.getLong(expireKey, 0L);
                SpHelper versionPrefs = settingsManager.spHelper;
                String versionKey = StringDecoder.decode(new byte[] {}, 140);
                settingsManager.savedVersion = versionPrefs.prefs.getString(versionKey, "");
                SpHelper statusPrefs = settingsManager.spHelper;
                String statusKey = StringDecoder.decode(new byte[] {}, 79);
                settingsManager.savedStatus = statusPrefs.prefs.getInt(statusKey, -1);
                SpHelper valuePrefs = settingsManager.spHelper;
                String valueKey = NativeStringDecoder.decode(new byte[] {}, 230);
                String savedValue = valuePrefs.prefs.getString(valueKey, "");
                // An expiry of 0 fails this test, so without a stored expiry the cached value is
                // not loaded into memory.
                if (!TextUtils.isEmpty(cachedValue) && expireAt >= System.currentTimeMillis()) {
                    settingsManager.cachedValue = cachedValue;
                    settingsManager.cachedExpireAt = expireAt;
                }
                // 604800000L: 7 天
                if (!TextUtils.isEmpty(cachedValue) && expireAt - 604800000L > System.currentTimeMillis()) {
                    // With the value cached and expiry ten days ahead, the cache is applied
                    // directly unless the saved value starts with either of the two prefixes. With
                    // expiry three days ahead, the value is still loaded into memory above, but
                    // new settings are requested.
                    if (savedValue != null && !savedValue.startsWith(NativeStringDecoder.decode(new byte[] {}, 13))
                            && !savedValue.startsWith(StringDecoder.decode(new byte[] {}, 15))) {
                        Logger2.error(StringDecoder.decode(new byte[] {}, 19),
                                StringDecoder.decode(new byte[] {}, 152), null);
                        settingsManager.applySettings(true);
                    } else {
                        settingsManager.requestSettings();
                    }
                } else {
                    settingsManager.requestSettings();
                }
            }
        };
        // The retry count is reset, the callback replaced and pending messages removed, so earlier
        // polling is dropped before message 60 starts a new run.
        poller.retryCount = 0;
        poller.callback = callback;
        poller.handler.removeCallbacksAndMessages(null);
        poller.handler.sendEmptyMessage(60);
    }
}
