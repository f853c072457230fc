package app.log.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.session.EventHub
import app.init.api.InitTask
import app.router.ServiceRegistry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// StartupManager runs the registry's InitTask tasks at the app's start, telling them whether this is the main
// process. That answer rests on a hidden class name here (it says "not main"), so the test hands the log task
// what the start hands it in the main process: it hangs the remote logger on the event hub.
@RunWith(RobolectricTestRunner::class)
class RemoteLoggerStartTest {

    @Test
    fun theLogTaskFromTheRegistryHangsTheRemoteLoggerOnTheEventHub() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val task = ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is LogInitializer }
        task.initWithContext(app, app, true)
        val deadline = System.currentTimeMillis() + 5000
        while (EventHub.instance.listeners.toTypedArray().none { it is RemoteLogger } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(EventHub.instance.listeners.toTypedArray().any { it is RemoteLogger })
    }
}
