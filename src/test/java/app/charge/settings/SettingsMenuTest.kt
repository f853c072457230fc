package app.charge.settings

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import app.coroutine.queue.ObjectStore
import app.core.net.api.AppSdk
import app.navigation.web.RouteNavigator
import com.telledor.host.FragmentHostActivity
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The settings menu, handed to the fragment host through the store as the app hands fragments on (the host's
// key and the menu's own link to it are hidden strings), lists its rows; a row opens its page.
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {

    @Test
    fun menuListsItsRowsAndTheRootInfoRowOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // the system binds Room's invalidation service that the key-value store asks for
        val invalidation = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
        val launcher = Robolectric.buildActivity(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .component!!.className) as Class<android.app.Activity>).setup()
        val menu = MenuFragment()
        ObjectStore.CleanStore.store.put(NativeStringDecoder.decodeString(byteArrayOf(), 113), menu)

        val hostController = Robolectric.buildActivity(FragmentHostActivity::class.java, Intent(app, FragmentHostActivity::class.java))
            .setup()
        val host = hostController.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(menu, host.fragment)

        val list: RecyclerView = menu.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // the privacy row with the app's version, then the signature, root-info and meta-info links
        assertEquals(4, list.adapter!!.itemCount)
        val privacyRow = list.findViewHolderForAdapterPosition(0) as MenuFragment.MenuViewHolder
        assertEquals("v" + AppSdk.getAppVersion(), privacyRow.binding.subtitleText.text.toString())

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val params = ObjectStore.getInstance()[NativeStringDecoder.decodeString(byteArrayOf(), 46)]
            as RouteNavigator.RouteParams
        assertEquals(NativeStringDecoder.decodeString(byteArrayOf(), 57), params.title)
        hostController.pause().stop().destroy()
        launcher.pause().stop().destroy()
    }
}
