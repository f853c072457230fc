package app.sync.scheduling

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkManager
import app.cache.db.CacheStore
import app.core.viewmodel.AppContextHolder
import app.util3.AppContext
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NightlyResetWorkerTest {

    @Test
    fun firstRunStoresTheCountAndSchedulesTheNextNight() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // What the Application base sets at launch (a plain Application here: the app's own start sets WorkManager up itself).
        AppContextHolder.init(app)
        AppContext.init(app)
        // Room's invalidation service, which the key-value database binds to, answers in this process.
        val invalidation = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
        WorkManagerImpl.setDelegate(null) // an earlier test's app start may have made one
        WorkManager.initialize(app, Configuration.Builder().build())

        SyncScheduler.enqueueSync(0L)

        // The store is read off the main thread, as the app reads it.
        val io = Executors.newSingleThreadExecutor()
        fun count() = io.submit<Int?> { CacheStore.getEntry(NightlyResetWorker.uniqueName)?.count }.get()

        val deadline = System.currentTimeMillis() + 10_000
        while (count() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(1, count())

        val workManager = WorkManager.getInstance(app)
        var next: List<WorkInfo> = emptyList()
        while (System.currentTimeMillis() < deadline) {
            next = workManager.getWorkInfosForUniqueWork(NightlyResetWorker.uniqueName).get()
            if (next.any { it.state == WorkInfo.State.ENQUEUED }) break
            shadowOf(Looper.getMainLooper()).idle() // WorkManager's scheduling may wait on the main thread, as in the first wait
            Thread.sleep(50)
        }
        assertTrue(next.any { it.state == WorkInfo.State.ENQUEUED })
    }
}
