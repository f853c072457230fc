package app.memory.clean.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The memory-clean step of charge page 14 (the page itself waits on a hidden colour in its config) stops the
 *  background processes of the apps its loader lists: other users' apps that run, never system, updated-system,
 *  stopped apps or this app itself. */
@RunWith(RobolectricTestRunner::class)
class MemoryCleanTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun install(name: String, flags: Int) {
        val info = PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    @Test
    fun cleanerListsOnlyOtherRunningUserApps() {
        install("user.app", 0)
        install("system.app", ApplicationInfo.FLAG_SYSTEM)
        install("updated.app", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)
        install("stopped.app", ApplicationInfo.FLAG_STOPPED)

        val names = runBlocking { InstalledAppsLoader().loadPackages() }.map { it.packageName }
        assertEquals(listOf("user.app"), names)
    }
}
