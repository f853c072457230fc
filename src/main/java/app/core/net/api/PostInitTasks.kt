package app.core.net.api

import app.route.startup.StartupTask
import app.router.ServiceRegistry

/** The start-up tasks the service registry lists under [StartupTask], run once the SDK is initialised. */
object PostInitTasks {

    @JvmStatic
    fun run() {
        ServiceRegistry.load(StartupTask::class.java).getAll().forEach { it.execute() }
    }
}
