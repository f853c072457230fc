package com.app

import android.os.Looper
import app.ad2.ItemRegistry
import app.charge.ui.animation.ChargeAnimationFragment
import app.util3.DocumentTreeAccess
import com.ra.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A charge page opened by its id through the page registry, from the launcher screen. The card page (id 9)
 *  opens the charge screen, which shows the page's step screen; its loading step counts up to 99 while the signal
 *  sampler runs; the scan page (id 24) opens the charge screen only once the storage access page grants; an id
 *  the registry lacks opens nothing. */
@RunWith(RobolectricTestRunner::class)
class ChargePageStartTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearPendingAccess() {
        DocumentTreeAccess.pendingCallback = null
    }

    private fun launcher(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun cardPageShowsItsStepScreenInTheChargeScreen() {
        val activity = launcher()

        assertTrue(ItemRegistry.instance.openPage(activity, 9))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChargeActivity::class.java.name, started.component?.className)
        val charge = Robolectric.buildActivity(ChargeActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val step = charge.supportFragmentManager.fragments.filterIsInstance<ChargeAnimationFragment>().single()
        assertTrue(step.isResumed)
        assertNotNull(step.requireView().findViewById(com.huandg.charge.R.id.percent_text))

        // while the sampler waits 2 s on the IO threads, the progress steps 5 each 50 ms and stops at 99
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue(step.binding.percentText.text.toString().startsWith("99"))
    }

    @Test
    fun scanPageWaitsForTheStorageAccessPage() {
        val activity = launcher()

        assertTrue(ItemRegistry.instance.openPage(activity, 24))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)

        // the storage access page answers: granted
        DocumentTreeAccess.handleActivityResult(activity, null, true)
        assertEquals(ChargeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun unknownPageIdOpensNothing() {
        assertEquals(false, ItemRegistry.instance.openPage(app, 999))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
