package ad.nativevideo

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class KuaishouStartGateCTest {

    private fun pass(millis: Long) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            left -= 50
        }
    }

    @Test
    fun adWorkWaitsUntilTheSdkHasStartedAndRunsOnceWhenItHas() {
        val ran = AtomicInteger()
        SdkConfigHolder.runInBackground { ran.incrementAndGet() }

        // A start that fails leaves the work waiting (KsSdkManager's start callback sets the holder).
        SdkConfigHolder.INSTANCE.setReady(false)
        pass(500)
        assertEquals(0, ran.get())

        SdkConfigHolder.INSTANCE.setReady(true)
        pass(500)
        assertTrue(SdkConfigHolder.getInstance().isReady())
        assertEquals(1, ran.get())
    }
}
