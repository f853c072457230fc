package com.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ad2.BaseChargePage
import app.cache.model.ReadingProgress
import app.cache.model.TransferTask
import app.util.crypto.decodeText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F4's start: a charge page's launch opens ChargeActivity for its config id; for a page the registry lacks, its state asks to finish. */
@RunWith(RobolectricTestRunner::class)
class ChargePageStartGTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private val page = object : BaseChargePage() {
        override fun createConfig() = TransferTask(999, "", "", "", "", "", "", "")
    }

    @Test
    fun launchOpensChargeActivityForThePageId() {
        page.launch(app)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ChargeActivity::class.java.name, intent.component!!.className)
        @Suppress("DEPRECATION")
        val progress = intent.getParcelableExtra<ReadingProgress>(decodeText(byteArrayOf(), 189))
        assertEquals(999, progress!!.index)

        val activity = Robolectric.buildActivity(ChargeActivity::class.java, intent).create().get()
        assertTrue(activity.viewModel.isFinish.value == true)
    }
}
