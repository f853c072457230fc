package app.clock.worker

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

// The clock worker that the start schedules on the sync worker: after each run the sync worker schedules it
// again after its back-off, which ends at the next whole minute so the widget's time turns over with the clock.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClockTickTest {

    @Test
    fun theNextTickIsAtTheNextWholeMinute() {
        val before = Calendar.getInstance().get(Calendar.SECOND)
        val delay = TimeTickWorker().getBackoffDelay(1)
        val after = Calendar.getInstance().get(Calendar.SECOND)

        assertTrue(delay == (60 - before) * 1000L || delay == (60 - after) * 1000L)
    }
}
