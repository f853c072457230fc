package sdk.module.loader

import android.app.Application
import android.content.Context

/**
 * A module that follows the Application's life: found through the service registry and called by
 * the Application base class, highest priority first. Modules override the steps they use.
 */
interface AppInitCallback {

    fun getPriority(): Int = OrderedPriority.defaultPriority()

    // base context attached: (application, base context, main process)
    fun onAttachBaseContext(app: Application, base: Context, isDebug: Boolean) {}
    fun attach(application: Application, base: Context, debug: Boolean) {}
    fun initialize(application: Application, context: Context, isMainProcess: Boolean) {}
    fun init(application: Application, context: Context, isMainProcess: Boolean) {}
    fun initInMainProcess(app: Application, baseContext: Context, isMainProcess: Boolean) {}
    fun onInitialized(application: Application, context: Context, isSuccess: Boolean) {}
    fun onBaseContextAttached(application: Application) {}

    // Application created: (application, main process)
    fun onCreate(application: Application, context: Context, isMainProcess: Boolean) {}
    fun onPostInit(app: Application, isDebug: Boolean) {}
    fun onMainProcessInit(application: Application, isMainProcess: Boolean) {}
    fun onMainProcessChanged(application: Application, isMainProcess: Boolean) {}
    fun onCreate(application: Application, isSuccess: Boolean) {}
    fun onReady(application: Application, isFirstStart: Boolean) {}
    fun init(application: Application, debug: Boolean) {}
    fun initIfPrimary(app: Application, isMainProcess: Boolean) {}

    // after every module has initialised
    fun onAppCreate(app: Application) {}
    fun onAppCreated(application: Application) {}
    fun onStart(application: Application) {}
    fun onCreate(application: Application) {}
    fun onPostInit(app: Application) {}

    fun onTrimMemory(app: Application, level: Int) {}
    fun onLevelChanged(application: Application, level: Int) {}
    fun onLevel(application: Application, level: Int) {}
    fun onLowMemory(application: Application) {}
    fun onForeground(application: Application, isForeground: Boolean) {}

    fun onAppTerminate(app: Application) {}
    fun onAppStopped(application: Application) {}
    fun onStop(application: Application) {}
    fun onTerminate(application: Application) {}

    object OrderedPriority {
        @JvmStatic
        fun defaultPriority(): Int = InitPriority.defaultPriority()
    }
}
