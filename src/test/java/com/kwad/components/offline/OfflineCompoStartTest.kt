package com.kwad.components.offline

import ad.nativevideo.KsSdkManager
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.kwad.components.core.offline.api.obiwan.ObiwanComponents
import com.kwad.components.core.offline.api.tk.TkComponents
import com.kwad.components.offline.api.InitCallBack
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo
import com.kwad.components.offline.api.core.soloader.SoLoadListener
import com.kwad.components.offline.obiwan.ObiwanCompo
import com.kwad.components.offline.obiwan.ObiwanInitConfig
import com.kwad.components.offline.tk.TkCompo
import com.kwad.components.offline.tkso.TkSoInitializer
import com.kwad.library.solder.lib.PluginManager
import com.kwad.library.solder.lib.ext.PluginError
import com.kwad.sdk.components.ComponentProvider
import com.kwad.sdk.core.log.LogManager
import com.kwad.sdk.core.log.api.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// The SDK's start loads each enabled offline component as a plug-in through the host's download hook; a file that
// fails the component's digest ends its start, so the component is neither registered nor announced.
@RunWith(RobolectricTestRunner::class)
class OfflineCompoStartTest {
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

    // The log component's plug-in hands in its implementation: a start that fails registers nothing; once one
    // succeeds the component is registered and the SDK's log lines reach the component's logger.
    @Test
    fun aStartedLogComponentIsRegisteredAndTakesTheSdksLog() {
        val lines = CopyOnWriteArrayList<String>()
        val log = Proxy.newProxyInstance(Logger2::class.java.classLoader, arrayOf(Logger2::class.java)) { _, m, args ->
            if (m.name == "d" && (args[1] as String).startsWith("obiwan check")) lines += args[1] as String
            null
        } as Logger2
        fun compo(ok: Boolean) = object : IObiwanOfflineCompo {
            override fun init(context: Context, config: ObiwanInitConfig, callBack: InitCallBack) =
                if (ok) callBack.onSuccess(false) else callBack.onError(1)
            override fun getLog() = log
            override fun updateConfigs() {}
        }
        val loader = ObiwanCompo.InstanceHolder.getInstance()

        loader.onOfflineCompoLoaded(app, false, compo(false))
        assertNull(ComponentProvider.getComponent(ObiwanComponents::class.java))
        loader.onOfflineCompoLoaded(app, false, compo(true))
        assertNotNull(ComponentProvider.getComponent(ObiwanComponents::class.java))
        LogManager.d("tag", "obiwan check")
        assertEquals(1, lines.size)
    }
}
