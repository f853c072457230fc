/*
 * In the main process only, startup points the shared ImageRequestBuilder at a new
 * ImageLoaderAdapter and starts ActivityTracker with the application. The remaining lifecycle
 * callbacks do nothing.
 */
package app.ads.init2

import android.app.Application
import android.content.Context
import app.ads.base.lifecycle.ActivityTracker
import app.image.loader.impl2.ImageRequestBuilder
import sdk.module.loader.AppInitCallback
import sdk.module.loader.InitPriority as Transaction2

class AdSdkInitModule : AppInitCallback {

    override fun getPriority(): Int {
        return Transaction2.defaultPriority()
    }

    override fun init(application: Application, context: Context, isMainProcess: Boolean) {
        // Other processes return here before either singleton is touched, so neither registration
        // happens there.
        if (!isMainProcess) return
        ImageRequestBuilder.getInstance().setValue(ImageLoaderAdapter())
        ActivityTracker.get().init(application)
    }

    override fun onAppCreated(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onMainProcessChanged(application: Application, isMainProcess: Boolean) {
    }
}
