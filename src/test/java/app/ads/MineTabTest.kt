package app.ads

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.coroutine.queue.ObjectStore
import app.navigation.web.RouteNavigator
import app.router.ServiceRegistry
import app.ui.binding.item.ListLayoutBinding
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The mine tab, made from its route path as the router makes it: the title names the app, the list shows the
// three link rows, and a tapped row goes through the privacy service to open its info page (the page's form is
// handed on through the shared store, each row its own page).
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @Test
    fun tabShowsTheAppTitleAndEachLinkRowOpensItsPage() {
        val page = ServiceRegistry.route("/mine/tab") as MineTabFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = page.binding as ListLayoutBinding
        assertTrue(binding.titleView.text.startsWith(controller.get().getString(com.huandg.charge.R.string.app_name)))
        assertEquals(3, (binding.contentView.adapter as MineMenuAdapter).data.size)

        val list = binding.contentView
        list.measure(0, 0)
        list.layout(0, 0, 720, 1280)
        val formKey = NativeStringDecoder.decodeString(ByteArray(0), 46)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val first = ObjectStore.CleanStore.instance()[formKey] as RouteParams
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val second = ObjectStore.CleanStore.instance()[formKey] as RouteParams
        assertEquals(NativeStringDecoder.decodeString(ByteArray(0), 57), first.title)
        assertEquals(NativeStringDecoder.decodeString(ByteArray(0), 82), second.title)
    }
}

private typealias RouteParams = RouteNavigator.RouteParams
