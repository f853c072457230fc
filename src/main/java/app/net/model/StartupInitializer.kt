/*
 * Init task registered through DRouter. Only in debug builds, it adds EventReporter's shared
 * instance as an EventHub listener and then initializes SessionManager with the application. The
 * async init does nothing.
 */
package app.net.model

import android.app.Application
import android.content.Context
import app.config.session.EventHub
import app.init.api.InitTask
import com.didi.drouter.annotation.Service

@Service(function = [InitTask::class])
class StartupInitializer : InitTask {
    override fun getPriority(): Int = 0
    override fun initWithContext(application: Application, baseContext: Context, isDebug: Boolean) {
        if (!isDebug) return
        EventHub.instance.addListener(EventReporter.instance)
        SessionManager.instance.init(application)
    }

    override fun initAsync(application: Application, isDebug: Boolean) {}
}
