/*
 * Wires AppBootstrap into shared app services at startup, as an InitTask found through the DRouter
 * service annotation. initWithContext installs the info provider, shares its Gson with JsonUtils
 * and hands AppBootstrap to AppListStore. It also adds page and string-map providers, wraps the
 * store's flow consumer and registers the ad manager. initAsync only starts flag observation, and
 * both methods return at once when enabled is false.
 */
package app.router.startup

import android.app.Application
import android.content.Context
import ads.config.core.AppListStore
import ads.config.core.PageLoader
import ads.config.core.ProcessHolder
import sdk.module.loader.InitPriority
import app.init.api.InitTask
import app.util.JsonUtils
import app.ads.loader.store.AdManager
import app.info2.AppInfoProvider
import app.sequence.store.AppBootstrap
import app.platform.monitor.SyncManager
import app.router.startup.util.StringMapProvider
import com.didi.drouter.annotation.Service
import com.x.q.NativeStringDecoder

@Service(function = [InitTask::class])
class LibraryInitTask : InitTask {
    override fun getPriority(): Int = InitPriority.defaultPriority()

    override fun initWithContext(application: Application, context: Context, enabled: Boolean) {
        if (!enabled) return
        val flagsHolder = AppBootstrap

        // This must run before the next line, which reads gsonProvider from the current value that
        // this call installs.
        flagsHolder.trySetCurrent(AppInfoProvider())
        JsonUtils.setGson(flagsHolder.current.gsonProvider.gson)

        AppListStore.instance.setValue(flagsHolder)

        PageLoader.instance.add(SyncManager.instance)

        ProcessHolder.registry.add(StringMapProvider())

        // The consumer already in the store becomes the source of a BooleanFlagHandler, which then
        // takes its place.
        val flagSource = AppListStore.instance.getFlowConsumer()
        val flagHandler = BooleanFlagHandler(flagSource)
        AppListStore.instance.setFlowConsumer(flagHandler)
        // The current isEnabled value is pushed into the new handler right away, so it holds the
        // state as of setup rather than waiting for the next change.
        flagHandler.accept(AppListStore.instance.isEnabled())

        val adLoaderManager = AdManager.instanceLazy
        adLoaderManager.register()
    }

    override fun initAsync(application: Application, enabled: Boolean) {
        if (!enabled) return
        val flagsHolder = AppBootstrap
        // Flag observation is started only on the async path, after the synchronous wiring above.
        flagsHolder.observeFlags()
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 58)
    }
}
