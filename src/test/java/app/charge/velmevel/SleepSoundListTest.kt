package app.charge.velmevel

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.background.ThreadCache
import app.resource.spec.ImageSpec
import app.router.ServiceRegistry
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The sleep-sound list, made from its route path as the router makes it: it shows the sounds its view model
// holds in a two-column grid, and a tapped sound is put in the shared cache for the detail page.
@RunWith(RobolectricTestRunner::class)
class SleepSoundListTest {

    @Test
    fun listShowsTheSoundsAndATappedSoundIsHandedOnThroughTheCache() {
        val page = ServiceRegistry.route("/common/cp/sleep_ring_1") as VelmeVelFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val rain = ImageSpec("rain", 0, R.drawable.i6m)
        page.viewModel.items.add(rain)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()

        val list = page.binding.recyclerView
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf(rain), (list.adapter as VelmeVelAdapter).data)

        list.measure(0, 0)
        list.layout(0, 0, 720, 1280)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(rain, ThreadCache.sInstance!!.entries[NativeStringDecoder.decode(ByteArray(0), 43)])
    }
}
