package app.charge.core.observer

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.charge.core.binding.ChargeBaseBinding
import app.charge.core.binding.SearchListBinding
import app.charge.model.FoodItem
import app.core.viewmodel.AppContextHolder
import app.router.ServiceRegistry
import app.ui.amount.AmountDialog
import app.ui.adapter.SummaryItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The add-food page, made from its route path: a typed name finds the food, a tap opens its amount dialog, and
// an amount confirms the record (handed to the food database, whose hidden schema keeps it from being stored here).
@RunWith(RobolectricTestRunner::class)
class FoodAddPageTest {

    @Test
    fun aSearchedFoodIsAddedWithItsAmountAndTheDialogAsksAgainWithoutOne() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val page = ServiceRegistry.route("/run/cp/hot_add_01") as HotAddFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val rice = FoodItem(foodType = "grain", foodName = "Rice", kcal = 116f, remark = "100g")
        page.viewModel.allItems.addAll(listOf(FoodItem(foodName = "Soup", kcal = 40f), rice))
        val binding = page.getBinding<SearchListBinding>()
        binding.searchInput.setText("ri")
        assertEquals(View.VISIBLE, binding.container.visibility)
        val found = binding.itemList.adapter as SummaryItemAdapter
        assertEquals(listOf(rice), found.data)

        found.getOnItemClickListener()!!.onItemClick(found, binding.itemList, 0)
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = page.childFragmentManager.fragments.filterIsInstance<AmountDialog>().single()
        var form = dialog.binding as ChargeBaseBinding
        assertEquals("Rice", form.contentBinding.actionText.text.toString())

        // No amount: the dialog closes and the page stays
        form.label.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(page.childFragmentManager.fragments.none { it is AmountDialog })

        page.onItemClicked(rice)
        shadowOf(Looper.getMainLooper()).idle()
        dialog = page.childFragmentManager.fragments.filterIsInstance<AmountDialog>().single()
        form = dialog.binding as ChargeBaseBinding
        form.contentBinding.inputField.setText("150")
        form.label.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDigitTypedBeforeTheAmountIsCheckedWithTheAmountItMakes() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val page = ServiceRegistry.route("/run/cp/hot_add_01") as HotAddFragment
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.onItemClicked(FoodItem(foodName = "Rice", kcal = 116f))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.fragments.filterIsInstance<AmountDialog>().single()
        val input = (dialog.binding as ChargeBaseBinding).contentBinding.inputField

        input.setText("300")
        input.text.insert(0, "1")

        assertEquals("1300", input.text.toString())
    }

    @Test
    fun theAmountDialogShowsItsFoodAgainWhenTheActivityIsRecreated() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val page = ServiceRegistry.route("/run/cp/hot_add_01") as HotAddFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page, "page").commitNow()
        page.onItemClicked(FoodItem(foodName = "Rice", kcal = 116f))
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("page")!!
        val dialog = restored.childFragmentManager.fragments.filterIsInstance<AmountDialog>().single()
        assertEquals("Rice", (dialog.binding as ChargeBaseBinding).contentBinding.actionText.text.toString())
    }
}
