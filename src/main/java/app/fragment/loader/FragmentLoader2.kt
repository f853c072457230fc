/*
 * Produces an Observable of the ad container Fragment for a tab. load() first rejects a tab
 * without a type and stops at any of three analytics gates. It then uses the remote app config
 * when that config names an SDK, or else a default config when the tab asks for one. A remote
 * config marked as a secondary SDK goes to the nested RouteFragmentLoader, which gets a
 * FragmentRouterService from the router, opens the page, binds a controller to the owner's
 * lifecycle and streams its fragment. Other paths build the fragment synchronously through
 * FragmentFactoryHolder's factory.
 */
package app.fragment.loader

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.core.net.api.AnalyticsConstants
import app.core.net.api.CacheFlagStore
import app.ads.config.RemoteConfig
import app.account.model.ChargeSummaryViewModel as AdConfig
import app.account.model.AppConfig2
import app.account.model.ConfigReader
import app.fragment.api.FragmentRouterService
import app.core.viewmodel.AppContextHolder
import app.net.logging.facade.LogFacade
import app.base.lib.res.text.messages.ErrorMessages
import app.router.launcher.Router2
import app.util.crypto.string.decode.TextDecoder
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * Builds the ad container fragment from the current tab and the remote configuration.
 */
class FragmentLoader2(
    private val config: AdConfig.AdTab?,
    val owner: LifecycleOwner,
    val isAutoRedirect: Boolean,
    val isAllowFallback: Boolean,
    val isAddToBackStack: Boolean = false,
    val isReuseInstance: Boolean = false
) {

    /**
     * Returns the app config held by the remote config service, if any.
     */
    fun findTarget(): AppConfig2? {
        // Null both when no service is registered and when the service yields no config; load()
        // treats null as having no remote SDK.
        return RemoteConfig.getService()?.loadDecryptedConfig()
    }

    /**
     * Creates the fragment through the registered factory.
     * @param appConfig
     * @param showTtlAds passed on to the factory options
     */
    private fun loadFragment(appConfig: AppConfig2, showTtlAds: Boolean): Observable<Fragment> {
        // Stays null if no factory is registered, if the factory returns null or if it throws; all
        // three cases end in the error Observable.
        var fragment: Fragment? = null
        try {
            val factory = FragmentFactoryHolder.factory
            if (factory != null) {
                val options = FragmentFactoryHolder.Options(
                    appConfig,
                    showTtlAds,
                    isAddToBackStack
                )
                options.isReuseInstance = isReuseInstance
                // The mode argument is 0 when fallback is allowed and 1 otherwise; the options
                // carry the config, the TTL-ad flag, the back-stack flag and the reuse flag.
                fragment = factory.apply(if (isAllowFallback) 0 else 1, options)
            }
        } catch (e: Exception) {
            // A failing factory ends in the error below.
        }
        if (fragment != null) {
            return Observable.just(fragment)
        }
        // The message ends with the isAllowFallback value, so a log line shows which mode failed.
        return Observable.error(IllegalStateException(NativeStringDecoder.decodeString(byteArrayOf(), 90) + isAllowFallback))
    }

    /**
     * Checks run in a fixed order and the first that fails returns, so a blocked analytics gate
     * stops loading even when a remote config exists; the fragment source is chosen only after
     * every gate passes.
     */
    fun load(): Observable<Fragment> {
        // A tab without a type is rejected
        if (config != null) {
            val configType = config.type
            // This rejects only a type that is null or empty and also differs from the decoded
            // value; a tab with any non-empty type goes on.
            if (configType.isNullOrEmpty() && config.type != TextDecoder.decodeText(byteArrayOf(), 28)) {
                LogFacade.debug(TextDecoder.decodeText(byteArrayOf(), 21) + config.type + "]")
                return Observable.error(IllegalStateException(ErrorMessages.loadErrorMessage()))
            }
        }

        // Each of the three gates records its own event kind with code 13, logs a detail message
        // and returns the same generic load error.
        if (AnalyticsConstants.shouldReport(AppContextHolder.getContext())) {
            AnalyticsConstants.recordEvent(13)
            LogFacade.debug(TextDecoder.decodeText(byteArrayOf(), 157) + ErrorMessages.reportBlockedDetail())
            return Observable.error(IllegalStateException(ErrorMessages.loadErrorMessage()))
        }

        if (AnalyticsConstants.isEnabled()) {
            AnalyticsConstants.recordPageView(13)
            LogFacade.debug(TextDecoder.decodeText(byteArrayOf(), 175) + ErrorMessages.enabledDetail())
            return Observable.error(IllegalStateException(ErrorMessages.loadErrorMessage()))
        }

        if (AnalyticsConstants.isReportingDisabled()) {
            AnalyticsConstants.recordError(13)
            LogFacade.debug(NativeStringDecoder.decodeString(byteArrayOf(), 22) + ErrorMessages.reportingDisabledDetail())
            return Observable.error(IllegalStateException(ErrorMessages.loadErrorMessage()))
        }

        // Prefer the remotely configured SDK
        val appConfig = findTarget()
        if (appConfig != null) {
            if (!appConfig.sdkType.isNullOrEmpty()) {
                // A secondary SDK is built through the router service; any other non-empty
                // sdkType, third SDK or not, goes to the factory. An empty sdkType drops through
                // to the tab fallback.
                return if (appConfig.isSecondarySdk()) {
                    RouteFragmentLoader(owner, ConfigReader(appConfig), isAutoRedirect).load()
                } else if (appConfig.isThirdSdk()) {
                    loadFragment(appConfig, isAutoRedirect)
                } else {
                    loadFragment(appConfig, isAutoRedirect)
                }
            }
        }

        // Fall back to a default config built from the tab
        if (config != null && (!config.sdkType.isNullOrEmpty() || config.type == TextDecoder.decodeText(byteArrayOf(), 88))) {
            LogFacade.warn(NativeStringDecoder.decodeString(byteArrayOf(), 170))

            // Only sdkType is set on the fresh config; everything else keeps AppConfig2's
            // defaults.
            val config1 = AppConfig2()
            config1.sdkType = NativeStringDecoder.decodeString(byteArrayOf(), 92)
            return loadFragment(config1, isAutoRedirect)
        }

        // When findTarget returned null, the message shows "null" for the sdkType.
        return Observable.error(IllegalStateException(TextDecoder.decodeText(byteArrayOf(), 119) + appConfig?.sdkType + "]"))
    }

    /**
     * Streams a fragment from a router-provided service instead of the factory; config supplies
     * the page keys and the controller slots.
     */
    class RouteFragmentLoader(
        val owner: LifecycleOwner,
        private val config: ConfigReader,
        private val showTtlAds: Boolean
    ) {
        fun load(): Observable<Fragment> {
            val logger = LogFacade.getTaggedLogger(TextDecoder.decodeText(byteArrayOf(), 48))
            logger.debug(NativeStringDecoder.decodeString(byteArrayOf(), 74) + config)

            // Look up the router service and let it build the page
            val router = Router2.getInstance()
            val service = router.build(NativeStringDecoder.decodeString(byteArrayOf(), 120))
                .navigation() as? FragmentRouterService
            // Also null when the navigation result is not a FragmentRouterService, because of the
            // safe cast.
            if (service == null) {
                return Observable.error(IllegalStateException(TextDecoder.decodeText(byteArrayOf(), 201)))
            }
            val context = AppContextHolder.getContext()
            // The page is opened before the controller is created, using the app context and the
            // current cache flag.
            service.openPage(
                context, config.code, config.appKey, config.appId,
                CacheFlagStore.isEnabled()
            )
            val controller = service.createController(
                config.listMsg, config.slot1, config.slot2,
                config.videoBack, config.videoBase, config.relatedMsg
            )
            // The controller is bound to owner's lifecycle before its fragment stream is returned
            // to subscribers.
            controller.bindLifecycle(owner)
            var flowable = controller.observeFragment()
            if (showTtlAds) {
                // With showTtlAds set, each emitted fragment is replaced by the service's wrapper
                // around it.
                flowable = flowable.map { fragment: Fragment -> this.applyCallback(service, fragment) }
            }
            return flowable
        }

        private fun applyCallback(callback: FragmentRouterService, fragment: Fragment): Fragment {
            return callback.wrapFragment(fragment)
        }
    }
}
