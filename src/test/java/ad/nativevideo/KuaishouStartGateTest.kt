package ad.nativevideo

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.kwad.sdk.api.KsAdSDK
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class KuaishouStartGateTest {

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
        val app = ApplicationProvider.getApplicationContext<Application>()
        val ran = AtomicInteger()
        SdkConfigHolder.runInBackground { ran.incrementAndGet() }

        // The SDK's start (KsSdkManager) opens the holder: without an app id it fails and the work waits.
        KsSdkManager.init(app, "")
        pass(500)
        assertEquals(0, ran.get())
        assertFalse(SdkConfigHolder.getInstance().isReady())

        KsSdkManager.init(app, "90009")
        pass(500)
        assertTrue(SdkConfigHolder.getInstance().isReady())
        assertNotNull(KsAdSDK.getLoadManager())
        assertEquals(1, ran.get())
    }
}
