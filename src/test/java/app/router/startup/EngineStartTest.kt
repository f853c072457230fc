package app.router.startup

import ads.config.core.AppListStore
import ads.config.core.EmptyDeviceInfo
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.info2.AppInfoProvider
import app.init.api.InitTask
import app.platform.monitor.SyncManager
import app.router.ServiceRegistry
import app.sequence.store.AppBootstrap
import app.config.session.SessionConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The library task is found through the service registry, as StartupManager finds it; StartupManager's process
// verdict rests on hidden strings ("not the main process" here), so the test hands the main-process verdict.
// The task makes the app-side AppBootstrap the ad engine's scope holder: the engine's switch then starts the
// platform sync, which with no stored config finds no platform and goes on.
@RunWith(RobolectricTestRunner::class)
class EngineStartTest {

    @Test
    fun engineSwitchStartsThePlatformSync() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRegistry.lookup(InitTask::class.java).getAll().first { it is LibraryInitTask }.initWithContext(app, app, true)

        AppListStore.instance.setEnabled(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))

        assertFalse(SyncManager.syncState().start(false))
    }

    // LibraryInitTask makes AppInfoProvider the host config; its device id is the session's Android id.
    @Test
    fun theHostConfigsDeviceIdIsTheAndroidId() {
        val info = AppListStore.instance.getInfo()
        AppListStore.instance.setInfo(object : ad.space.AppInfoProvider by EmptyDeviceInfo() {
            override fun getAndroidId() = "id-1"
            override fun getModel() = "model-1"
        })
        AppBootstrap.trySetCurrent(AppInfoProvider())
        try {
            assertEquals("id-1", AppBootstrap.current.deviceId)
        } finally {
            AppListStore.instance.setInfo(info)
        }
    }

    // The engine's start adds the event hub's session callback, which lives as long as the JVM; its daily counters
    // read hidden keys and throw, so later tests' app starts would fail on their start report.
    @After
    fun dropSessionCallbacks() {
        SessionConfig.getInstance().callbacks.toList().forEach(SessionConfig.getInstance()::removeCallback)
    }
}
