package app.charge.options

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import app.torch.TorchController
import app.util3.AppContext
import com.huandg.charge.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

// The tool list and its flashlight tool.
@RunWith(RobolectricTestRunner::class)
class ToolsAndTorchTest {

    private val app = RuntimeEnvironment.getApplication()
    private val cameras get() = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    @Before
    fun start() {
        AppContext.init(app)
    }

    private fun addCamera(id: String, flash: Boolean) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash)
        shadowOf(cameras).addCamera(id, characteristics)
    }

    @Test
    fun toolListHoldsEveryToolAndKeepsTheSavedSelectionUntilRefreshed() = runBlocking {
        val source = ChargeItemSource()
        val items = source.loadAll(false)
        assertEquals(14, items.size)
        assertEquals(app.getString(R.string.pzj), items.first { it.code == LabelLookup.CODE_511 }.description)
        assertEquals(10, source.mapIndex(LabelLookup.CODE_511))

        items[0].selected = true
        source.saveAll(items)
        assertTrue(source.loadAll(false)[0].selected)
        assertFalse(source.loadAll(true)[0].selected)
    }

    @Test
    fun torchSwitchesTheFlashOfTheCameraThatHasOne() {
        addCamera("0", false)
        addCamera("1", true)
        TorchController.initCameraManager()

        TorchController.turnOn()
        assertTrue(shadowOf(cameras).getTorchMode("1"))
        assertTrue(TorchController.isTorchOn())
        TorchController.turnOff()
        assertFalse(shadowOf(cameras).getTorchMode("1"))
        assertFalse(TorchController.torchOn)
    }

    @Test
    fun withoutAFlashSwitchingOnFailsAndSwitchingOffIsQuiet() {
        addCamera("0", false)
        TorchController.initCameraManager()

        assertThrows(IllegalStateException::class.java) { TorchController.turnOn() }
        TorchController.turnOff()
        assertFalse(TorchController.torchOn)
    }
}
