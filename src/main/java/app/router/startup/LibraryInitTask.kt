package app.router.startup

import android.app.Application
import android.content.Context
import app.router.core.config.AppListStore
import ads.config.core.PageLoader
import ads.config.core.ProcessHolder
import app.router.core.init.api.InitPriority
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
    override val priority: Int
        get() = InitPriority.priority.value()

    override fun initWithContext(application: Application, context: Context, enabled: Boolean) {
        if (!enabled) return
        val flagsHolder = AppBootstrap

        flagsHolder.trySetCurrent(AppInfoProvider())
        JsonUtils.instance.gson = flagsHolder.current.gsonProvider.gson

        AppListStore.instance.add(flagsHolder)

        PageLoader.instance.add(SyncManager.instance)

        ProcessHolder.registry.add(StringMapProvider())

        val flagSource = AppListStore.instance.flowConsumer
        val flagHandler = BooleanFlagHandler(flagSource)
        AppListStore.instance.swapFlowConsumer(flagHandler)
        flagHandler.accept(AppListStore.instance.isEnabled)

        val adLoaderManager = AdManager.instanceLazy
        adLoaderManager.register()
    }

    override fun initAsync(application: Application, enabled: Boolean) {
        if (!enabled) return
        val flagsHolder = AppBootstrap
        flagsHolder.observeFlags()
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 58)
    }
}
