/*
 * Sets up shared singletons at app start and, in the main process only, starts activity tracking
 * and the usage timer. initialize fills the context holders first, then storage, then the
 * registered initializers, then StartupManager. onMainProcessInit later calls destroy on that same
 * StartupManager. The other lifecycle callbacks do nothing.
 */
package app.activity.tracker

import android.app.Application
import android.content.Context
import app.util3.AppContext
import sdk.module.loader.AppInitCallback
import sdk.module.loader.InitPriority
import app.storage.usage.UsageTracker
import app.core.util.flags.FlagStore
import app.core.util.AppInfo
import app.init2.TaskRegistry
import app.init.api.StartupManager
import app.util.AppInfoUtils
import app.storage.holder.app.AppContextHolder
import app.storage.MmkvStore
import com.x.q.NativeStringDecoder

/**
 * Application initializer that sets up shared components at startup and
 * registers main-process services.
 */
class AppInitializer : AppInitCallback {

    override fun getPriority(): Int {
        return InitPriority.defaultPriority()
    }

    override fun initialize(
        baseApplication: Application,
        attachContext: Context,
        isMainProcess: Boolean
    ) {
        AppContext.init(baseApplication)
        AppInfo.init(baseApplication)
        FlagStore.setBoolean(NativeStringDecoder.decodeString(byteArrayOf(), 5), true)
        AppInfoUtils.init(baseApplication)
        AppContextHolder.AppContextHolder = baseApplication
        MmkvStore.initialize()
        // Registered initializers run only after MmkvStore.initialize has returned.
        TaskRegistry.getInstance().runInitializers()
        StartupManager.instance.init(baseApplication, attachContext)
    }

    override fun onMainProcessInit(application: Application, isMainProcess: Boolean) {
        // Non-main processes skip the tracker, the timer and the StartupManager teardown.
        if (!isMainProcess) return
        ActivityTracker.getInstance()
            .register(AppContext.getApplication())

        UsageTracker.instance.ensureMainTimer()

        // This pairs with the init call in initialize and runs after tracking and the timer have
        // started.
        StartupManager.instance.destroy(application)
    }

    override fun onAppCreated(application: Application) {
    }

    override fun onLevelChanged(application: Application, level: Int) {
    }

    override fun onAppStopped(application: Application) {
    }
}
