package com.qq.e.ads.dfa

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.qq.e.ads.cfg.MultiProcessFlag
import com.qq.e.comm.managers.GDTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GDTApkManagerTest {
    @Test
    fun loadsAskedBeforeTheDelegateIsReadyAreKeptAndReplayedOnceItIs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val listener = object : IGDTApkListener {}

        GDTAdSdk.initWithoutStart(app, "1101152570")
        val manager = GDTApkManager(app, listener)
        assertTrue(manager.initialized)
        manager.loadGDTApk()
        manager.loadGDTApk()
        assertEquals(2, manager.pendingLoads.get())

        val deadline = System.currentTimeMillis() + 5000
        while (!manager.delegateReady && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(manager.delegateReady)
        assertTrue(manager.pendingLoads.get() <= 0)
    }

    @Test
    fun theMultiProcessFlagIsSetOnlyOnce() {
        MultiProcessFlag.initialized = false
        MultiProcessFlag.setMultiProcess(true)
        MultiProcessFlag.setMultiProcess(false)
        assertTrue(MultiProcessFlag.isMultiProcess())
    }
}
