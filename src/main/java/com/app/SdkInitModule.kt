/*
 * Runs as an AppInitCallback during app startup and does nothing outside the main process.
 * initInMainProcess installs the event tracker, adds a config listener and initialises
 * SessionManager. initIfPrimary then registers two deferred hooks. One waits for a ready session,
 * then configures and starts SessionManager with account, user, device and version data. The other
 * waits for the runtime loading state and then brings up the analytics SDK.
 */
package com.app

import android.app.Application
import android.content.Context
import app.analytics2.ConfigurableTracker
import app.analytics2.EventTracker
import app.analytics2.LogBridge
import app.config.session.SessionConfig
import app.activity.tracker.SessionManager as AppRuntime
import app.listener.SessionState
import app.log.facade.LogServiceHolder
import app.log.format.PrefixedLogTree
import app.net.model.Account2
import app.net.model.Endpoint
import app.net.model.FeatureFlag as EventHandler
import app.net.model.NamedValue
import app.net.model.RetryConfig
import app.net.model.SessionManager
import app.network.retrofit.collectOn
import app.state.flow.track as firstMatching
import app.util.crypto.TextDecoder
import app.util3.AppContext
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import sdk.module.loader.AppInitCallback

class SdkInitModule : AppInitCallback {
    /**
     * Flips to true the first time initTracking reaches the session start, so LogBridge
     * registration and startSession run once per instance.
     */
    private val loading = AtomicBoolean(false)
    /**
     * Uses the loader's default slot rather than a custom order.
     */
    override fun getPriority(): Int = AppInitCallback.OrderedPriority.defaultPriority()

    override fun initInMainProcess(
        app: Application,
        baseContext: Context,
        isMainProcess: Boolean,
    ) {
        // Secondary processes skip all tracker and session setup.
        if (!isMainProcess) return

        LogServiceHolder.get().setValue(EventTracker())
        SessionConfig.getInstance().addListener(ConfigurableTracker())
        SessionManager.getInstance().init(app)
    }

    override fun initIfPrimary(app: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return

        scheduleDeferredTasks()
    }

    override fun onAppCreate(app: Application) {}

    override fun onTrimMemory(app: Application, level: Int) {}

    override fun onPostInit(app: Application) {}


    private fun scheduleDeferredTasks() {
        // The lambda returns true only after initTracking has run; that needs a non-null session
        // and SessionState.isReady, and any other value returns false.
        SessionState.session.firstMatching { session ->
            if (session != null && SessionState.isReady) {
                initTracking()
                true
            } else {
                false
            }
        }

        // Returns true once analytics setup has run for a loaded state, and false while loading is
        // not finished.
        AppRuntime.getInstance().getLoadingState().collectOn { loaded ->
            if (loaded) {
                // SDK logging follows the runtime's isLoggingEnabled flag, set before preInit.
                UMConfigure.setLogEnabled(AppRuntime.getInstance().isLoggingEnabled)
                // preInit comes before init, and both get the same app key and channel from the
                // runtime config.
                UMConfigure.preInit(
                    AppContext.getApplication(),
                    AppRuntime.getInstance().config.appKey,
                    AppRuntime.getInstance().config.channel
                )
                UMConfigure.init(
                    AppContext.getApplication(),
                    AppRuntime.getInstance().config.appKey,
                    AppRuntime.getInstance().config.channel,
                    UMConfigure.DEVICE_TYPE_PHONE, ""
                )
                // Page views are collected automatically instead of being reported by each screen.
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                PrefixedLogTree.getInstance().createMessage(NativeStringDecoder.decodeString(byteArrayOf(), 42))
                    .info(
                        TextDecoder.decodeText(byteArrayOf(), 158),
                        NativeStringDecoder.decodeString(byteArrayOf(), 162)
                    )
                true
            } else {
                false
            }
        }
    }

    private fun initTracking() {
        PrefixedLogTree.getInstance().createMessage(NativeStringDecoder.decodeString(byteArrayOf(), 176))
            .info(
                NativeStringDecoder.decodeString(byteArrayOf(), 176),
                TextDecoder.decodeText(byteArrayOf(), 255) + SessionState.accountId +
                        NativeStringDecoder.decodeString(byteArrayOf(), 47) + SessionState.userId +
                        TextDecoder.decodeText(byteArrayOf(), 180) + SessionState.appVersion
            )
        // Settings are applied as a chain: user info with the app id, a RetryConfig, then account,
        // endpoint and token details, ending with reset().
        val sessionManager = SessionManager.getInstance()
        val configuration = AppRuntime.getInstance().config
        sessionManager
            .withUserInfo(
                EventHandler(TextDecoder.decodeText(byteArrayOf(), 234) + configuration.appId, true)
            )
            .updateSettings(RetryConfig(3_000L, 15))
        sessionManager
            .configure(
                Account2(
                    configuration.owner,
                    configuration.channel,
                    configuration.id ?: ""
                ),
                Endpoint(
                    SessionState.accountId,
                    SessionState.userId,
                    configuration.oaid,
                    "",
                    SessionState.appVersion,
                )
            )
            .setTokenInfo(NamedValue(SessionState.deviceId, ""))
            .reset()

        // Only the call that changes the flag from false to true registers LogBridge and starts
        // the session. Later calls still reapply the configuration above but skip this block.
        if (loading.compareAndSet(false, true)) {
            SessionManager.getInstance().isAllowed(LogBridge())
            SessionManager.getInstance().startSession(AppContext.getApplication())
            PrefixedLogTree.getInstance().createMessage(TextDecoder.decodeText(byteArrayOf(), 115))
                .info(
                    TextDecoder.decodeText(byteArrayOf(), 5),
                    NativeStringDecoder.decodeString(byteArrayOf(), 79)
                )
        }
    }
}
