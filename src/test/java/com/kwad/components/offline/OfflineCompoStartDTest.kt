package com.kwad.components.offline

import ad.nativevideo.KsSdkManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.kwad.components.core.offline.api.tk.TkComponents
import com.kwad.components.offline.api.core.soloader.SoLoadListener
import com.kwad.components.offline.obiwan.ObiwanCompo
import com.kwad.components.offline.tk.TkCompo
import com.kwad.components.offline.tkso.TkSoInitializer
import com.kwad.library.solder.lib.PluginManager
import com.kwad.library.solder.lib.ext.PluginError
import com.kwad.sdk.components.ComponentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// The SDK's start loads each enabled offline component as a plug-in through the host's download hook; a file that
// fails the component's digest ends its start, so the component is neither registered nor announced.
@RunWith(RobolectricTestRunner::class)
class OfflineCompoStartDTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val asked = CopyOnWriteArrayList<String>()

    private fun hook(download: (File) -> Unit) = PluginManager.setConfig(object : PluginManager.PluginConfig {
        override fun getCorePoolSize() = 1
        override fun getMaxRetryCount() = 0
        override fun isRetryEnabled() = false
        override fun onDownloaded(url: String, destinationFile: File) {
            asked += url
            download(destinationFile)
        }

        override fun onDownloadFailed(url: String, error: Throwable) {}
    })

    @Test
    fun theSdkStartLoadsTheEnabledComponentAndAWrongFileEndsItsStart() {
        hook { it.writeText("not the component") }
        var announced = false
        TkCompo.getInstance().addListener { _, _, _, _ -> announced = true }

        KsSdkManager.init(app, "90009")
        val until = System.currentTimeMillis() + 5000
        while (asked.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        Thread.sleep(300)

        assertEquals(listOf(TkCompo.getInstance().downloadUrl), asked.distinct())
        assertFalse(asked.contains(ObiwanCompo.InstanceHolder.getInstance().downloadUrl))
        assertFalse(announced)
        assertNull(ComponentProvider.getComponent(TkComponents::class.java))
    }

    // The native libraries' load starts once: a failed download tells the caller its code, and a second call asks
    // for nothing more.
    @Test
    fun aFailedLibraryDownloadIsReportedAndTheLoadIsNotStartedTwice() {
        hook { throw IllegalStateException("offline") }
        val failed = CountDownLatch(1)
        var code = 0
        val listener = object : SoLoadListener {
            override fun onPreUpdate() {}
            override fun onLoaded() {}
            override fun onFailed(errorCode: Int, error: PluginError) {
                code = errorCode
                failed.countDown()
            }
        }

        TkSoInitializer.loadTkSo(app, listener)
        assertTrue(failed.await(5, TimeUnit.SECONDS))
        assertEquals(2010, code)
        val calls = asked.size
        TkSoInitializer.loadTkSo(app, listener)
        Thread.sleep(300)
        assertEquals(calls, asked.size)
    }
}
