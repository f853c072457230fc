package app.download.service

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InteractionTrackerTest {

    @Test
    fun pullsOfANewDayBeforeItsFirstClickCountForThatDay() {
        val tracker = InteractionTracker()
        // The counters were started on an earlier day, and the app ran on past midnight
        val state = InteractionTracker::class.java.getDeclaredField("state")
            .apply { isAccessible = true }.get(tracker) as InteractionTracker.CounterState
        state.date = "an earlier day"

        tracker.recordEvent(0)
        tracker.recordEvent(0)
        runBlocking { tracker.recordClick("user") }

        assertEquals(2, state.pullCount)
        assertEquals(1, state.clickCount)
    }
}
