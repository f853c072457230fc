package com.kwad.library.solder.lib

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.kwad.library.solder.lib.core.BasePlugin
import com.kwad.library.solder.lib.core.PluginTask
import com.kwad.library.solder.lib.ext.PluginError
import com.kwad.library.solder.lib.ext.PluginListener
import com.kwad.library.solder.lib.info.PluginInfo
import com.kwad.sdk.utils.FileMd5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// A plug-in task goes through the manager: the host's download hook writes the plug-in file, the storage checks its
// digest and installs it under the plug-in's version, and the dex loader loads it; a file with the wrong digest fails
// the install and leaves nothing installed.
@RunWith(RobolectricTestRunner::class)
class PluginLoadTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private class DexTask(info: PluginInfo) : PluginTask<BasePlugin>(info) {
        override fun createPlugin(pluginId: String): BasePlugin = PluginDexLoader(pluginId)
    }

    private class Result : PluginListener.Adapter<BasePlugin, PluginTask<BasePlugin>>() {
        val done = CountDownLatch(1)
        var plugin: BasePlugin? = null
        var error: PluginError? = null

        override fun onLoaded(task: PluginTask<BasePlugin>, plugin: BasePlugin) {
            this.plugin = plugin
            done.countDown()
        }

        override fun onFailed(task: PluginTask<BasePlugin>, error: PluginError) {
            this.error = error
            done.countDown()
        }
    }

    private var downloads = 0

    private fun load(name: String, retried: Boolean = false, md5OfFile: (File) -> String?): Result {
        val zip = File(app.cacheDir, "$name.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("classes.txt"))
            it.write(name.toByteArray())
            it.closeEntry()
        }
        PluginManager.setConfig(object : PluginManager.PluginConfig {
            override fun getCorePoolSize() = 1
            override fun getMaxRetryCount() = 0
            override fun isRetryEnabled() = false
            override fun onDownloaded(url: String, destinationFile: File) {
                downloads++
                zip.copyTo(destinationFile, overwrite = true)
            }

            override fun onDownloadFailed(url: String, error: Throwable) {}
        })
        val info = PluginInfo().apply {
            pluginName = name
            version = "1"
            pluginPath = "http://localhost/$name.zip"
            nativeLibDir = md5OfFile(zip)
        }
        val result = Result()
        val task = DexTask(info)
        if (retried) task.retry()
        PluginManager.getInstance().load(app, task, result)
        assertTrue(result.done.await(10, TimeUnit.SECONDS))
        return result
    }

    @Test
    fun downloadedPluginIsInstalledAndLoaded() {
        val result = load("demo") { FileMd5.getMd5(it) }

        assertNull(result.error)
        val plugin = result.plugin!!
        assertTrue(plugin.isLoaded)
        assertEquals("1", plugin.version)
        assertSame(plugin, PluginManager.getInstance().getPlugin(app, "demo"))
        assertTrue(File(plugin.pluginKey).isFile)
    }

    @Test
    fun fileWithWrongDigestIsNotInstalled() {
        val result = load("broken") { "0123456789abcdef0123456789abcdef" }

        assertEquals(3003, result.error!!.code)
        assertNull(PluginManager.getInstance().getPlugin(app, "broken"))
        assertFalse(File(PluginManager.getInstance().settings.let { app.getDir(it.pluginDirName, 0) }, "broken/1").exists())
    }

    // A loaded plug-in is handed back without a second download.
    @Test
    fun loadedPluginIsNotDownloadedAgain() {
        val first = load("again") { FileMd5.getMd5(it) }.plugin!!
        val second = load("again") { FileMd5.getMd5(it) }

        assertEquals(1, downloads)
        assertSame(first, second.plugin)
    }

    // A retried download waits for Wi-Fi: off Wi-Fi it fails (2007) without asking the host's downloader.
    @Test
    fun retriedDownloadOffWifiIsRefused() {
        val result = load("later", retried = true) { FileMd5.getMd5(it) }

        assertEquals(2007, result.error!!.code)
        assertEquals(0, downloads)
    }
}
