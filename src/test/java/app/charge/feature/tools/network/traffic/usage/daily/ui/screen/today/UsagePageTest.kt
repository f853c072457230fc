package app.charge.feature.tools.network.traffic.usage.daily.ui.screen.today

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.room.MultiInstanceInvalidationService
import app.charge.databinding.ImageTextBinding
import app.charge.feature.tools.network.traffic.usage.daily.adapter.ChargeRecordAdapter
import app.charge.feature.tools.network.traffic.usage.daily.util.UsageAccessHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.coroutine.queue.ObjectStore
import com.telledor.host.FragmentHostActivity
import com.x.q.NativeStringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// Traffic usage: the page, handed to the fragment host through the store as the app hands fragments on (the
// host's key is a hidden string), asks for usage access in the system's settings; with access it lists the apps
// that use the network.
@RunWith(RobolectricTestRunner::class)
class UsagePageTest {

    private val app = RuntimeEnvironment.getApplication()
    private val key = NativeStringDecoder.decodeString(byteArrayOf(), 113)

    private val started = ArrayList<ActivityController<out android.app.Activity>>()

    // the page polls until its view model is cleared: close the screens, and take the page out of the store
    @After
    fun closeScreens() {
        started.reversed().forEach { it.pause().stop().destroy() }
        ObjectStore.CleanStore.store.tryGet(key)
    }

    private fun openPage(): Pair<UsageFragment, FragmentHostActivity> {
        val invalidation = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
        started += Robolectric.buildActivity(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .component!!.className) as Class<android.app.Activity>).setup()
        val page = UsageFragment()
        ObjectStore.CleanStore.store.put(key, page)
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java, Intent(app, FragmentHostActivity::class.java))
            .setup()
        started += controller
        val host = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(page, host.fragment)
        return page to host
    }

    private fun setUsageAccess(mode: Int) {
        val ops = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    @Test
    fun withoutUsageAccessThePageOpensTheUsageAccessSettings() {
        setUsageAccess(AppOpsManager.MODE_IGNORED)
        val (_, host) = openPage()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(host).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun withUsageAccessThePageListsTheAppsThatUseTheNetwork() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        val (page, host) = openPage()
        val deadline = System.currentTimeMillis() + 5000
        val rows = page.binding.recyclerView.adapter as ChargeRecordAdapter
        while (rows.data.none { it.badgeCount == Process.myUid() } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // this app asks for the network, so it is among the listed apps, each row showing its name and byte counts
        val label = app.applicationInfo.loadLabel(app.packageManager).toString()
        val index = rows.data.indexOfFirst { it.badgeCount == Process.myUid() && it.title == label }
        assertTrue(index >= 0)
        page.binding.recyclerView.scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idle()
        val row = (page.binding.recyclerView.findViewHolderForAdapterPosition(index) as BaseDataBindingHolder<ImageTextBinding>).dataBinding!!
        assertEquals(label, row.title.text.toString())
        assertEquals(UsageAccessHelper.formatBytes(rows.data[index].lastOpenedAt), row.lastOpenedText.text.toString())
        assertTrue(shadowOf(host).nextStartedActivity == null)
    }
}
