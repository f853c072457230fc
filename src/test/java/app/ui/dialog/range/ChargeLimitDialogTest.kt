package app.ui.dialog.range

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * A page bound through the app's merged mapper (its module mapper's generated binding): the charge-limit
 * dialog moves its value across its range with the bar and hands the chosen value back when confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeLimitDialogTest {

    @Test
    fun chosenLimitComesBackOnConfirm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ChargeLimitDialog(ChargeRange(label = "limit", min = 500, max = 5000, unit = "mAh"))
        val chosen = ArrayList<Int>()
        dialog.showForResult(activity.supportFragmentManager, "limit").subscribe { chosen.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        dialog.binding.seekBar.progress = 50
        assertEquals("2750", dialog.binding.currentValueText.text.toString())
        dialog.binding.confirmButton.performClick()

        assertEquals(listOf(2750), chosen)
    }
}
