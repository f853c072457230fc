package toast

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.cache.util.ToastHelper
import com.bytedance.sdk.dp.DPToastType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// The content pages' messages go through the toast queue: one at a time, the next when the first has had its time.
@RunWith(RobolectricTestRunner::class)
class ToastQueueTest {

    @Test
    fun toastsShowOneAfterAnother() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // a toast queued under an earlier test's looper never gets its end message
        ToastHandler.SingletonHolder.INSTANCE.queue.clear()
        val before = ShadowToast.shownToastCount()

        ToastHelper.showSimpleToast(activity, "first", DPToastType.NONE)
        ToastHelper.showSimpleToast(activity, "second", DPToastType.NONE)
        assertEquals(before + 1, ShadowToast.shownToastCount())
        assertEquals("first", (ShadowToast.getLatestToast().view as TextView).text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ApplicationToast.SHORT.toLong()))
        assertEquals(before + 2, ShadowToast.shownToastCount())
        assertEquals("second", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }
}
