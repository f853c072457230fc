package app.assets.picker

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.room.MultiInstanceInvalidationService
import app.account.model.AppConfig as BannerConfig
import app.account.model.DialogMessage
import app.ads.config.AppConfig
import app.cache.db.CacheStore
import app.cache.session.SessionCache
import app.core.net.api.service.wrapper.ApiResponse
import app.text.decode.StringDecoder
import com.x.q.NativeStringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The debug panel's info page (nothing in the program opens it) lists the remote config's blocks: a banner
// field beside the count its cache key holds, a placeholder for a missing block, and the window messages by type.
@RunWith(RobolectricTestRunner::class)
class InfoPageTest {

    @After
    fun clearConfig() {
        SessionCache.getInstance().configResponse.value = null
    }

    @Test
    fun rowsShowTheConfigAndTheCachedCount() {
        val app = RuntimeEnvironment.getApplication()
        val invalidation = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
        val launcher = Robolectric.buildActivity(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .component!!.className) as Class<Activity>).setup()
        val config = AppConfig().apply {
            bannerConfig = BannerConfig().apply { index = 7 }
            winMessages = listOf("a", "b", "a").map { type -> DialogMessage().apply { msgType = type } }
        }
        SessionCache.getInstance().configResponse.value = ApiResponse.success(config)
        CacheStore.getRxCacheInstance().putIntSingle(StringDecoder.decodeKey(), 5).blockingGet()

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = InfoFragment.newInstance()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        fun value(position: Int): String {
            page.getRecyclerView().scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            val row = page.getRecyclerView().findViewHolderForAdapterPosition(position)?.itemView as LinearLayout?
            return (row?.getChildAt(1) as TextView?)?.text?.toString().orEmpty()
        }
        val deadline = System.currentTimeMillis() + 20_000
        while ((value(13).isEmpty() || value(7).isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(value(7), value(7).endsWith("5(7)"))
        // The novel tabs are missing from this config: the row says so instead of failing.
        assertEquals(NativeStringDecoder.decode(byteArrayOf(), 225), value(2))
        val messages = value(6)
        assertTrue(messages, messages.contains("a" + StringDecoder.decode(byteArrayOf(), 104) + 2))
        assertTrue(messages, messages.contains("b" + StringDecoder.decode(byteArrayOf(), 104) + 1))
        host.pause().stop().destroy()
        launcher.pause().stop().destroy()
    }
}
