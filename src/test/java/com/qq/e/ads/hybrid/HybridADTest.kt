package com.qq.e.ads.hybrid

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.qq.e.ads.ADActivity
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HybridADTest {
    @Test
    fun aLoadedHybridAdOpensTheUrlItIsGiven() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        GDTAdSdk.initWithoutStart(app, "1101152570")
        val errors = mutableListOf<AdError>()
        val ad = HybridAD(app, HybridADSetting(), HybridADListener { errors += it })
        val deadline = System.currentTimeMillis() + 5000
        while (!ad.isFinished && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        ad.loadUrl("https://example.com/page")

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/page", opened.dataString)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun theAdActivityClosesWhenTheSdkHasNoPageForIt() {
        GDTAdSdk.initWithoutStart(ApplicationProvider.getApplicationContext(), "1101152570")
        val activity = Robolectric.buildActivity(ADActivity::class.java, Intent()).create().get()
        assertTrue(activity.isFinishing)
    }
}
