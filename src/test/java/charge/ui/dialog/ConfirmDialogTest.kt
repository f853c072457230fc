package charge.ui.dialog

import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The leave prompt: back can't close it; the chosen button closes it and runs its own action only.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {

    @Test
    fun backIsHeldAndTheChosenButtonRunsItsAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ran = ArrayList<String>()
        val dialog = ConfirmDialog()
        dialog.primaryAction = { ran.add("primary") }
        dialog.secondaryAction = { ran.add("secondary") }
        dialog.showDialog(activity.supportFragmentManager, "confirm")
        shadowOf(Looper.getMainLooper()).idle()

        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        assertTrue(ConfirmDialog.BackKeyListener().onKey(dialog.dialog, KeyEvent.KEYCODE_BACK, back))
        assertTrue(dialog.dialog!!.isShowing)

        dialog.requireView().findViewById<android.view.View>(com.huandg.charge.R.id.secondary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("secondary"), ran)
        assertFalse(dialog.isAdded)
    }
}
