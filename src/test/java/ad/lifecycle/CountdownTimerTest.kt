package ad.lifecycle

import android.os.Looper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CountdownTimerTest {
    private val scheduler = TestScheduler()
    private val events = mutableListOf<String>()
    private val listener = object : CountdownTimer.Listener {
        override fun onTick(countDown: Long) { events += "tick $countDown" }
        override fun onError(error: Throwable) { events += "error" }
        override fun onComplete() { events += "complete" }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    private fun advance(seconds: Long) {
        scheduler.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun countsDownOncePerSecondToZeroThenCompletes() {
        CountdownTimer().setListener(listener).start(2)
        advance(1)
        assertEquals(listOf("tick 2"), events)
        advance(5)
        assertEquals(listOf("tick 2", "tick 1", "tick 0", "complete"), events)
    }

    @Test
    fun stopEndsTheCountdown() {
        val timer = CountdownTimer().setListener(listener).start(5)
        advance(2)
        timer.stop()
        advance(10)
        assertEquals(listOf("tick 5", "tick 4"), events)
    }
}
