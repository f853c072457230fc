package app.breaks.reminder

import android.app.NotificationManager
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.cache.db.PrefsStore
import app.core.viewmodel.AppContextHolder
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import app.util3.AppContext
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

// Usage reminders: the reminder marks each usage milestone reached since install once, schedules its
// next checks on the sync worker, and shows the daily reset notice once the reset time has passed.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UsageReminderTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun milestoneKey(minutes: Long) = TextHelper.format(byteArrayOf(), 166, StringBuilder(), minutes)

    @Before
    fun setUp() {
        AppContextHolder.init(app)
        AppContext.init(app)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(25)
    }

    @After
    fun tearDown() {
        // WorkManager's instance outlives the test in this JVM; leave none behind for the next test.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun startMarksTheMilestonesReachedAndSchedulesTheNextChecks() {
        WorkManagerImpl.setDelegate(null) // an earlier test's app start may have made one
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { it.run() }).build())
        BreakReminder.start()

        assertTrue(PrefsStore.getBoolean(milestoneKey(0L)))
        assertTrue(PrefsStore.getBoolean(milestoneKey(20L)))
        assertFalse(PrefsStore.getBoolean(milestoneKey(30L)))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(ExtendedSyncTask::class.java.name).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        assertEquals(TimeUnit.MINUTES.toMillis(5), BreakReminder.getTimeUntilNextReminder())
    }

    @Test
    fun withinTheFirstTenMinutesTheNextReminderWaitsForTheTenMinuteMark() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(3)

        assertEquals(TimeUnit.MINUTES.toMillis(7), BreakReminder.getTimeUntilNextReminder())
    }

    @Test
    fun theResetNoticeIsShownOnceWhenTheResetTimeHasPassed() {
        PrefsStore.putLong(decodeText(byteArrayOf(), 9), System.currentTimeMillis() - 1000L)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        BreakReminder.checkResetNotice(false)
        BreakReminder.checkResetNotice(false)

        assertEquals(1, shadowOf(manager).allNotifications.size)
        assertTrue(PrefsStore.getString2(NativeStringDecoder.decodeString(byteArrayOf(), 75)).isNotEmpty())
    }
}
