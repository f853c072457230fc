package app.battery.mine

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.router.ServiceRegistry
import app.ui.databinding2.ImageTextBinding
import app.ui.databinding2.RecyclerViewBindingBase
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The mine page, made from its route path as the router makes it: on its first resume it lists the four
// menu rows, and only the version row hides its arrow.
@RunWith(RobolectricTestRunner::class)
class MinePageTest {

    @Test
    fun pageListsTheMenuRowsOnFirstResume() {
        val page = ServiceRegistry.route("/other/battery/mine") as MineFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()

        val list = (page.binding as RecyclerViewBindingBase).listView
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)
        assertEquals(4, list.adapter!!.itemCount)
        val arrows = (0 until 4).map {
            val holder = list.findViewHolderForAdapterPosition(it) as BaseDataBindingHolder<*>
            (holder.dataBinding as ImageTextBinding).iconImage.visibility
        }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), arrows)
    }
}
