package app.charge.list

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import app.charge.options.LabelLookup
import app.torch.TorchController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCameraCharacteristics

// The tool list's view model, made by the list pages' factory after the app's start (nothing in the program opens
// the pages, and their rows' colours are hidden strings), publishes every tool; the flashlight tool switches the
// flash on and off and marks the tool chosen; a tool whose page stands nowhere says so in a dialog.
@RunWith(RobolectricTestRunner::class)
class ToolListTest {

    @Test
    fun toolListPublishesEveryToolAndItsFlashlightToolSwitchesTheFlash() {
        val app = RuntimeEnvironment.getApplication()
        val invalidation = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", characteristics)
        val launcher = Robolectric.buildActivity(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .component!!.className) as Class<android.app.Activity>).setup()
        val activity = launcher.get()

        val model = ChargeViewModelFactory().create(SettingsItemViewModel::class.java)
        // the list pages look up the camera when they open
        TorchController.initCameraManager()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = model.state.value!!.getItems()!!
        assertEquals(14, tools.size)
        val torch = tools.first { it.code == LabelLookup.CODE_511 }
        assertEquals(10, torch.pageIndex)

        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = throw UnsupportedOperationException()
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = tools.size
        }
        model.onItemClicked(activity, torch)
        model.onItemToggled(adapter, 10, torch)
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        assertTrue(torch.selected)
        model.onItemClicked(activity, torch)
        model.onItemToggled(adapter, 10, torch)
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        assertFalse(torch.selected)

        // an unknown tool code says the page is not available
        model.handleAction(activity, 0)
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
        launcher.pause().stop().destroy()
    }
}
