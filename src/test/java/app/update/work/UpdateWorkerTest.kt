package app.update.work

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.cache.ChargeStateReceiver
import app.cache.core.work.SyncWorker
import app.clock.worker.TimeTickWorker
import app.core.net.api.AppSdk
import app.core.net.api.ReminderTracker
import app.download.AppBroadcastReceiver
import app.startup2.ScreenStateReceiver
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The app's first start registers the SDK's full init; the launcher's splash gate runs it, which starts the usage
// backup timer and so queues the update worker under its unique name (a hidden string: the stand-in's stable text for
// it). The same init queues the clock task on the sync worker, which makes the task from its class name, runs it
// and queues it again after the task's back-off, and starts the app's receivers: the charge-state receiver hears
// the battery broadcast, the app-event and screen-state receivers stand registered. Once the gate ends the launch is
// recorded, so the next start (a new process reads the stored record) takes the full init at once. (The SDK inits once
// a process: the test has a sandbox of its own, its instrumented-package list naming no class, so this start is its
// process's first, and all are read from this one start.)
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["first.start"])
class UpdateWorkerTest {

    @Test
    fun theSdkInitQueuesTheWorkersAndStartsTheReceivers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        assertTrue(AppSdk.isInitialized())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)) // the gate's wait before the privacy is agreed
        assertFalse(ReminderTracker.instance.loadState().isNew())

        val workManager = WorkManager.getInstance(app)
        val infos = workManager.getWorkInfosForUniqueWork(NativeStringDecoder.decodeString(byteArrayOf(), 50)).get()
        assertTrue(infos.any { UpdateWorker::class.java.name in it.tags })

        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is AppBroadcastReceiver })
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is ScreenStateReceiver })
        app.sendBroadcast(Intent(NativeStringDecoder.decodeString(byteArrayOf(), 214))
            .putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 28), BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(decodeText(byteArrayOf(), 224), BatteryManager.BATTERY_PLUGGED_USB))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ChargeStateReceiver.isCharging())

        // The work database is read off the main thread.
        val io = Executors.newSingleThreadExecutor()
        val specs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        fun delayOf(id: String) = io.submit<Long> { specs.getWorkSpec(id)?.initialDelay ?: 0L }.get()
        fun requeued() = workManager.getWorkInfosForUniqueWork(TimeTickWorker::class.java.name).get().any {
            it.state == WorkInfo.State.ENQUEUED && SyncWorker::class.java.name in it.tags &&
                delayOf(it.id.toString()) > 0L
        }
        val deadline = System.currentTimeMillis() + 30_000
        while (!requeued() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(requeued())
    }
}
