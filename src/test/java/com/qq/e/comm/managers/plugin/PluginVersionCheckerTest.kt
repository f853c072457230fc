package com.qq.e.comm.managers.plugin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.util.crypto.decodeText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PluginVersionCheckerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aPluginWhoseDigestIsNotSignedByTheSdkKeyIsRefused() {
        val plugin = File(app.filesDir, "plugin.jar").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val versionFile = File(app.filesDir, "plugin.version")
        versionFile.writeText("12" + decodeText(ByteArray(0), 93) + "c2lnbmF0dXJl")
        val checker = PluginVersionChecker(plugin, versionFile)

        assertFalse(checker.validate(app, false))
        assertEquals(0, checker.version)
    }

    @Test
    fun aPluginWithoutItsVersionFileIsRefused() {
        val plugin = File(app.filesDir, "plugin2.jar").apply { writeBytes(byteArrayOf(1)) }
        assertFalse(PluginVersionChecker(plugin, File(app.filesDir, "missing.version")).validate(app, false))
    }
}
