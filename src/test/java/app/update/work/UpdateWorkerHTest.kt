package app.update.work

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.core.net.api.AppSdk
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app's start registers the SDK's full init; the splash gate runs it, which starts the usage backup timer and
// so queues the update worker under its unique name (a hidden string: the stand-in's stable text for it).
@RunWith(RobolectricTestRunner::class)
class UpdateWorkerHTest {

    @Test
    fun theSdkInitQueuesTheUpdateWorker() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        AppSdk.runPendingInit()

        val infos = WorkManager.getInstance(app)
            .getWorkInfosForUniqueWork(NativeStringDecoder.decodeString(byteArrayOf(), 50)).get()
        assertTrue(infos.any { UpdateWorker::class.java.name in it.tags })
    }
}
