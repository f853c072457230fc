package com.welnedex.appinit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.common.base.lib.viewmodel.ChargeRepository
import app.core.viewmodel.AppContextHolder
import app.init2.TaskRegistry
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The manifest's Application starts the app: its launch delegate runs, the registry's modules and
// TaskRegistry initializers run from the activity-tracker module.
@RunWith(RobolectricTestRunner::class)
class AppBootstrapStartTest {

    @Test
    fun theManifestApplicationRunsItsLaunchDelegateAndModules() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is AppBootstrap)
        assertTrue((app as ChargeRepository).startup is AppBootstrap.LaunchDelegate)
        assertSame(app, AppContextHolder.getAppContext())
        assertTrue(TaskRegistry.getInstance().items.isNotEmpty())
    }
}
