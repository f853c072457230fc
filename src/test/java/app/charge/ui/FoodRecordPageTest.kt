package app.charge.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.charge.databinding.dialog.DialogBinding
import app.charge.loader.RecordViewModel
import app.charge.model.EatRecord
import app.charge.model.MealSlot
import app.core.viewmodel.AppContextHolder
import app.router.ServiceRegistry
import app.ui.databinding3.layout.HotRecordBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The day's food records page, made from its route path. The food database's schema is hidden, so the records
// are handed to the page's view model as the database would publish them. Rows are not laid out: their percentage
// colour is a hidden string.
@RunWith(RobolectricTestRunner::class)
class FoodRecordPageTest {

    @Test
    fun onlyTodaysRecordsAreListedAndATappedRecordOpensItsAmountDialog() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val page = ServiceRegistry.route("/run/cp/hot_record_02") as HotRecordFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val now = System.currentTimeMillis()
        val today = EatRecord(foodName = "rice", kcal = 116f, totalKcal = 150.0, date = now)
        val older = EatRecord(foodName = "soup", kcal = 40f, totalKcal = 200.0, date = now - 49 * 3_600_000L)
        val records = ViewModelProvider(activity)[RecordViewModel::class.java].records
        val binding = page.getBinding<HotRecordBinding>()

        records.value = listOf(older)
        assertEquals(View.VISIBLE, binding.emptyView.visibility)

        records.value = listOf(older, today)
        assertEquals(View.GONE, binding.emptyView.visibility)
        assertEquals(listOf(today), page.getAdapter().data)

        page.getAdapter().getOnItemClickListener()!!.onItemClick(page.getAdapter(), binding.recordList, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.fragments.filterIsInstance<ResultDialog>().single()
        assertEquals("rice", (dialog.binding as DialogBinding).views.nameView.text.toString())
    }

    @Test
    fun theAmountDialogShowsItsRecordAgainWhenTheActivityIsRecreated() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val page = ServiceRegistry.route("/run/cp/hot_record_02") as HotRecordFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page, "page").commitNow()
        ResultDialog(MealSlot(0, EatRecord(foodName = "rice"))).show(page.childFragmentManager, "amount")
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("page")!!
        val dialog = restored.childFragmentManager.fragments.filterIsInstance<ResultDialog>().single()
        assertEquals("rice", (dialog.binding as DialogBinding).views.nameView.text.toString())
    }
}
