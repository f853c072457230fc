package app.jallabex.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.viewmodel.AppContextHolder
import app.router.ServiceRegistry
import app.ui.dialog.range.ChargeLimitDialog
import app.util3.AppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The charge-limit page, made from its route path: its button opens the limit dialog, and the limit chosen
// there becomes the page's goal, with the progress ring and the figures showing it.
@RunWith(RobolectricTestRunner::class)
class ChargeLimitPageTest {

    @Test
    fun theLimitChosenInTheDialogBecomesThePagesGoal() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        AppContext.init(app)
        val page = ServiceRegistry.route("/run/cp/hot_manager_02") as JallaBexFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = JallaBexFragment.bindingOf(page)

        binding.textView6.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.fragments.filterIsInstance<ChargeLimitDialog>().single()
        dialog.binding.seekBar.progress = 50
        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("2750", binding.textView11.text.toString())
        assertEquals("2750", binding.textView10.text.toString())
        assertEquals(app.getString(com.huandg.charge.R.string.nic), binding.textView4.text.toString())
    }
}
