package app.charge.status.base

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.room.MultiInstanceInvalidationService
import app.coroutine.queue.ObjectStore
import com.telledor.host.FragmentHostActivity
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The charge status page, handed to the fragment host through the store (the host's key is a hidden string),
// shows its header and asks the page loader for its tab's page; with no tab configured it shows the loader's message.
@RunWith(RobolectricTestRunner::class)
class StatusPageTest {

    @Test
    fun statusPageShowsItsHeaderAndTheLoadersMessageWhenNoTabIsConfigured() {
        val app = RuntimeEnvironment.getApplication()
        val invalidation = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
        val launcher = Robolectric.buildActivity(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .component!!.className) as Class<android.app.Activity>).setup()
        val page = ChargeFragment()
        ObjectStore.CleanStore.store.put(NativeStringDecoder.decodeString(byteArrayOf(), 113), page)

        val hostController = Robolectric.buildActivity(FragmentHostActivity::class.java, Intent(app, FragmentHostActivity::class.java))
            .setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(page, hostController.get().fragment)

        val binding = page.binding
        assertEquals(View.VISIBLE, binding.headerView.visibility)
        assertEquals(View.GONE, binding.contentView.visibility)
        assertTrue(binding.messageView.text.isNotEmpty())
        assertTrue(page.childFragmentManager.fragments.isEmpty())
        hostController.pause().stop().destroy()
        launcher.pause().stop().destroy()
    }
}
