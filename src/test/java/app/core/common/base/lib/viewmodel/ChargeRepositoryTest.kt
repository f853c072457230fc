package app.core.common.base.lib.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cleanup.AppContextHolder
import app.core.viewmodel.BaseStartup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// This Application has the manifest's Application's (AppBootstrap's) base class and a launch delegate that records the steps it is run through.
@RunWith(RobolectricTestRunner::class)
@Config(application = ChargeRepositoryTest.RecordingApp::class)
class ChargeRepositoryTest {

    class RecordingApp : ChargeRepository() {
        val steps = ArrayList<String>()

        override fun createConfig(): BaseStartup = object : BaseStartup(this) {
            override fun onAttach() { steps += "attach" }
            override fun onLaunch() { steps += "launch" }
            override fun reportFailure(processSuffix: String, skipInit: Boolean) {
                steps += "process $processSuffix skip=$skipInit"
            }
            override fun initFeatures() { steps += "features" }
            override fun setup() { steps += "setup" }
            override fun getProcessName(): String = ""
        }
    }

    @Test
    fun theApplicationRunsTheLaunchStepsInOrderInTheMainProcess() {
        val app = ApplicationProvider.getApplicationContext<Application>() as RecordingApp
        assertEquals(
            listOf("attach", "launch", "process ${app.packageName} skip=false", "features", "setup"),
            app.steps
        )
        assertSame(app, AppContextHolder.appContext)
    }
}
