package app.charge.core.observer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import app.charge.core.binding.ImageTextListBinding
import app.charge.core.binding.TripleTextBinding
import app.charge.core.model.ChargeListViewModel
import app.charge.model.EatRecord
import app.core.viewmodel.AppContextHolder
import app.model.group.ItemGroup
import app.router.ServiceRegistry
import app.ui.adapter.DetailListAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The food history page, made from its route path. The food database's schema is hidden, so the day groups are
// handed to the page's view model as its database observer would publish them. A day's row lists each food with its
// share of the day's total.
@RunWith(RobolectricTestRunner::class)
class FoodHistoryPageTest {

    @Test
    fun publishedDayGroupsAreListedAndTheEmptyTextHides() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        val page = ServiceRegistry.route("/run/hot/add/detail") as HotAddDetailFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val binding = page.getBinding<ImageTextListBinding>()
        assertEquals(app.getString(R.string.hot_add_detail_title), binding.imageBlock.labelText.text.toString())
        assertEquals(View.VISIBLE, binding.titleText.visibility)

        val groups = listOf(ItemGroup("day", listOf(EatRecord(foodName = "rice", kcal = 50f, totalKcal = 100.0))))
        page.getViewModel<ChargeListViewModel>().items.value = groups
        assertEquals(View.GONE, binding.titleText.visibility)
        assertEquals(groups, (binding.itemList.adapter as DetailListAdapter).data)
        binding.itemList.measure(0, 0)
        binding.itemList.layout(0, 0, 1080, 1920)
        val day = binding.itemList.getChildAt(0).findViewById<RecyclerView>(R.id.c6t)
        day.measure(0, 0)
        day.layout(0, 0, 1080, 1920)
        @Suppress("UNCHECKED_CAST")
        val food = (day.getChildViewHolder(day.getChildAt(0)) as BaseDataBindingHolder<TripleTextBinding>).dataBinding!!
        assertEquals("rice", food.titleText.text.toString())
        assertEquals("50", food.subtitleText.text.toString())

        binding.imageBlock.icon.performClick()
        assertEquals(true, activity.isFinishing)
    }
}
