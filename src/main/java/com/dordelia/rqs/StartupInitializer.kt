/*
 * Once module startup reports success, this class installs a ContentPageRouter into FragmentRouter
 * and listens to SessionManager's ready state, so UpdateScheduler refreshes whenever that state is
 * true. The other lifecycle callbacks do nothing.
 */
package com.dordelia.rqs

import android.app.Application
import android.content.Context
import app.activity.tracker.SessionManager
import sdk.module.loader.AppInitCallback
import sdk.module.loader.InitPriority as Transaction2
import app.config3.FragmentRouter
import app.core.service.api.ContentPageRouter
import app.clock.worker.UpdateScheduler

class StartupInitializer : AppInitCallback {
    override fun getPriority(): Int {
        return Transaction2.defaultPriority()
    }
    override fun onInitialized(application: Application, context: Context, isSuccess: Boolean) {
        // When startup failed, no router is installed and no observer is added.
        if (!isSuccess) return
        FragmentRouter.getInstance().setValue(ContentPageRouter())
        // This observer is never removed, so every true value it receives calls refreshIfNeeded
        // again.
        SessionManager.getConfig().getReadyState().observeForever { flag ->
            if (flag) {
                UpdateScheduler.instance.refreshIfNeeded()
            }
        }
    }
    override fun onLowMemory(application: Application) {

    }
    override fun onCreate(application: Application, isSuccess: Boolean) {

    }
    override fun onTrimMemory(application: Application, type: Int) {

    }
    override fun onTerminate(application: Application) {
    }
}
