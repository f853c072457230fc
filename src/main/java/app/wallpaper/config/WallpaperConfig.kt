/*
 * Starts session and settings observation, ties remote-settings changes to the SDK debug flag, and
 * configures log reporting with device metadata and per-event values. initialize starts the
 * session and flag observation and writes one tagged warning. startObserving marks loading,
 * initializes analytics and registers an observer on the pages LiveData so that each emission
 * re-reads one integer setting. reportDeviceInfo builds a map of runtime-decoded keys to device
 * and build values, adds environment values only when BuildFlags.isEnabled() is true, and installs
 * an EventFilter whose filtering defers to isExcludedPackage. The shared state lives in the
 * singletons it calls; the class itself holds only loadingState and excludedNames.
 */
package app.wallpaper.config

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.activity.tracker.SessionManager
import app.ads.config.SettingsReader
import app.config.strings.StringTable
import app.core.net.api.AppSdk
import app.core.net.api.CacheFlagStore
import app.core.net.api.PrefsStore2
import app.core.net.api.service.Repo
import app.core.net.api.service.wrapper.ApiResponse
import app.core.viewmodel.AppContextHolder
import app.device.oaid.helper.OaidHelper
import app.envcheck.DeviceEnvironment
import app.flags.FeatureFlags
import app.flags.ProviderWatcher
import app.flags2.FlagManager
import app.listener.Analytics
import app.log.facade.EventFilter
import app.log.facade.LogConfig
import app.net.logging.facade.LogFacade
import app.prefs4.EncryptedPreferences
import app.reflect.access.BuildFlags
import app.storage.usage.UsageTracker
import app.util.build.BuildInfo
import app.util.build.DeviceInfo
import app.util.build.ShellReader
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import device.info.provider.DeviceInfoRepository

/**
 * Singleton that wires up session, analytics and logging configuration.
 */
class WallpaperConfig private constructor() {
    /**
     * Boolean state holder, initially false.
     */
    private val loadingState = MutableLiveData<Boolean>(false)

    /**
     * Names that are filtered unless the remote settings list allows them.
     */
    private val excludedNames = listOf<String>()

    /**
     * The single instance is created on the first getInstance call; Kotlin's default lazy mode
     * synchronizes that creation, so concurrent first callers receive the same object.
     */
    companion object {
        @JvmStatic
        private val instanceLazy = lazy { WallpaperConfig() }

        @JvmStatic
        fun getInstance(): WallpaperConfig = instanceLazy.value

        // @JvmField exposes this as a plain static field to Java callers, and its value is
        // computed once during class initialization rather than on each read.
        @JvmField
        val encodedKey = NativeStringDecoder.decodeString(
            byteArrayOf(),
            30
        )

        /**
         * Sets the SDK debug flag from the remote settings whenever new data arrives.
         * The response itself is not used.
         *
         * @param response The API response delivered by the observed LiveData
         */
        private fun updateWallpaperState(response: ApiResponse?) {
            // The setting is read with a default of 0, so a missing key behaves exactly like an
            // explicit 0.
            val debugValue =
                SettingsReader.getInstance()
                    .getInt(decodeText(byteArrayOf(), 183), 0)
            // Debug is enabled when the value is 0. For example, an absent setting gives 0 and
            // setSdkDebug(true), while a value of 1 gives setSdkDebug(false).
            SessionManager.getInstance().setSdkDebug(debugValue == 0)

        }
    }

    /**
     * Initialize subsystems and write a tagged log entry.
     */
    fun initialize(context: Context) {
        // The session manager is started before settings observation begins and before anything is
        // logged.
        SessionManager.getInstance().start()
        FlagManager.getShared().observeSettings()
        LogFacade.warnTagged(
            decodeText(
                byteArrayOf(),
                128
            ), NativeStringDecoder.decodeString(
                byteArrayOf(),
                113
            )
        )
    }

    /**
     * Mark the session as loading, initialize analytics and observe the pages LiveData.
     */
    fun startObserving() {
        // The loading flag is raised before analytics initialization and observer registration, so
        // anything watching it sees loading while they run.
        SessionManager.getInstance().getLoadingState().value = true
        Analytics.getInstance().init(AppContextHolder.getContext())
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // removed. Each call to startObserving adds another observer, and each one re-runs
        // updateWallpaperState on every emission. LiveData requires this call on the main thread
        // and delivers any value already set right away.
        Repo.SessionCache.getInstance().getPagesLiveData()
            .observeForever(Observer { response: ApiResponse? ->
                WallpaperConfig.updateWallpaperState(
                    response
                )
            })
    }

    /**
     * Configure log reporting with device metadata, an event filter and session settings.
     * Extra environment params are added only when the build flag is enabled.
     */
    fun reportDeviceInfo() {
        val context = AppContextHolder.getContext()
        // The OAID helper is initialized with the application context before the parameter map is
        // built.
        OaidHelper.init(context)

        // The map is mutable so the flag-gated block can add to it. putAll overwrites existing
        // keys, so if two decoded keys were equal, the later value would win.
        val params = mutableMapOf<String, String>()

        // Base device info
        params.putAll(
            mapOf(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    119
                ) to AppSdk.getInstance().processName,
                decodeText(
                    byteArrayOf(),
                    253
                ) to Build.TYPE,
                decodeText(
                    byteArrayOf(),
                    69
                ) to DeviceInfo.getInstance().apiLevel.toString(),
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    125
                ) to DeviceInfo.getInstance().buildDate.toString(),
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    156
                ) to DeviceInfo.getInstance().abi.toString(),
                decodeText(
                    byteArrayOf(),
                    235
                ) to BuildInfo.getInfo().toString(),
                decodeText(
                    byteArrayOf(),
                    114
                ) to StringTable.SecondaryStrings.value.toString(),
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    238
                ) to DeviceInfo.getInstance().getFirstInstallTime(context).toString(),
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    135
                ) to ShellReader.getInstance().getSystemInfo().toString()
            )
        )

        // Extra environment params, only when the build flag is enabled
        if (BuildFlags.isEnabled()) {
            // Without the build flag, the map holds only the nine base entries; with it, seven
            // more are added, for at most sixteen distinct keys.
            params.putAll(
                mapOf(
                    decodeText(
                        byteArrayOf(),
                        9
                    ) to DeviceEnvironment.getInstance().firstNonEmpty(
                        *arrayOf<String>(),
                        NativeStringDecoder.decodeString(
                            byteArrayOf(),
                            130
                        )
                    ).toString(),
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        143
                    ) to DeviceInfo.getInstance().getSystemProperty(
                        decodeText(
                            byteArrayOf(),
                            82
                        ),
                        NativeStringDecoder.decodeString(
                            byteArrayOf(),
                            0
                        )
                    ).toString(),
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        151
                    ) to DeviceEnvironment.getInstance().getCachedValue().toString(),
                    decodeText(
                        byteArrayOf(),
                        101
                    ) to ProviderWatcher.getInstance().lookup.second.toString(),
                    decodeText(
                        byteArrayOf(),
                        44
                    ) to FeatureFlags.isPrimaryEnabled().toString(),
                    decodeText(
                        byteArrayOf(),
                        169
                    ) to FeatureFlags.isSecondaryEnabled().toString(),
                    decodeText(
                        byteArrayOf(),
                        191
                    ) to FeatureFlags.getToken().toString()
                )
            )
        }

        // The map is handed over fully built, after both blocks have run.
        LogConfig.getInstance().setExtraParams(params)
        // The anonymous filter is an inner object of this instance, which lets shouldFilter reach
        // the private isExcludedPackage.
        val filter = object : EventFilter {
            override fun getExtraParams(): Map<String, String> {
                // These values are recomputed on every call, so they reflect the current state
                // rather than the state at setup. A stored time of 0 or less gives "false". A null
                // backup timer gives "0". When no live wallpaper is set, wallpaperInfo is null,
                // the comparison fails, and the second decoded value is used.
                return mapOf(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        185
                    ) to (PrefsStore2.getStoredTime() > 0).toString(),
                    decodeText(
                        byteArrayOf(),
                        33
                    ) to (UsageTracker.getInstance().backupTimer?.wallClockBase ?: 0L).toString(),
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        70
                    ) to if (WallpaperManager.getInstance(AppContextHolder.getContext()).wallpaperInfo?.packageName == AppContextHolder.getContext().packageName) decodeText(
                        byteArrayOf(),
                        252
                    ) else decodeText(
                        byteArrayOf(),
                        27
                    ),
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        43
                    ) to EncryptedPreferences.getInstance()
                        .getLong(NativeStringDecoder.decodeString(
                            byteArrayOf(),
                            4
                        ), 0)
                        .toString()
                )
            }

            override fun shouldFilter(name: String): Boolean {
                // Filtering is delegated to the outer instance, so the built-in list and remote
                // settings decide it at call time.
                return this@WallpaperConfig.isExcludedPackage(name)
            }
        }

        // The filter is installed after the extra params, so both settings are in place once this
        // line returns.
        LogConfig.getInstance().setEventFilter(filter)

        // The logging flag is copied once here; later changes in CacheFlagStore take effect only
        // when reportDeviceInfo runs again.
        SessionManager.getInstance().isLoggingEnabled = CacheFlagStore.isEnabled()
        // Each call passes a newly constructed repository rather than reusing one.
        SessionManager.getInstance().updateConfig(DeviceInfoRepository())

    }

    /**
     * Check whether a name is in the built-in list and not allowed by the remote settings list.
     *
     * @return true if the name should be filtered, false otherwise
     */
    private fun isExcludedPackage(name: String): Boolean {
        // Names in the built-in list pass only if the remote settings list contains them
        if (excludedNames.contains(name)) {
            // The remote list is parsed only for names in the built-in list, so other names never
            // cause a settings read.
            val dynamicExclusions = SettingsReader.getInstance().parseStringList(
                decodeText(
                    byteArrayOf(),
                    195
                )
            )
            // A null list counts the same as a list that lacks the name: the name is filtered.
            if (dynamicExclusions == null || !dynamicExclusions.contains(name)) {
                return true
            }
        }

        // Names outside the built-in list, and listed names that the remote list contains, are not
        // filtered.
        return false
    }
}
