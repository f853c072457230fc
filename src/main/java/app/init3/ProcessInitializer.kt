/*
 * Startup hook that runs at analytics priority and acts only in the main process. There it
 * installs an EventLogger as the Analytics value and then starts StartupInitializer. Every other
 * lifecycle callback is empty.
 */
package app.init3

import android.app.Application
import android.content.Context
import app.listener.Analytics
import app.security.checks.SecurityCheck
import sdk.module.loader.AppInitCallback
import sdk.module.loader.InitPriority

class ProcessInitializer : AppInitCallback, SecurityCheck {
    override fun getPriority(): Int = InitPriority.ANALYTICS.value

    override fun onBaseContextAttached(application: Application) {
    }

    override fun onCreate(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        // This is set before StartupInitializer.init, so the listener is already in place when
        // that call runs.
        Analytics.getInstance().setValue(EventLogger())
        StartupInitializer.init(application)
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onForeground(application: Application, isForeground: Boolean) {
    }
}
