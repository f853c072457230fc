package app.request.builder

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DelegatingRouterTest {

    @Test
    fun withNoBridgeRegisteredAnIntentFromTheAppStartsInANewTask() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        DelegatingRouter.launchIntent(app, Intent(Intent.ACTION_VIEW))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertFalse(DelegatingRouter.isInstalled())
    }

    @Test
    fun withNoBridgeRegisteredAServiceIntentStartsTheService() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        DelegatingRouter.startService(app, Intent().setClassName(app, "app.test.SomeService"))

        assertEquals("app.test.SomeService", shadowOf(app).nextStartedService?.component?.className)
    }
}
