package app.charge.velmevel

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.cache.background.ThreadCache
import app.resource.spec.ImageSpec
import app.router.ServiceRegistry
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

// The sleep-sound detail page, made from its route path: it shows the sound handed over through the shared
// cache, and its title bar's back button closes the page.
@RunWith(RobolectricTestRunner::class)
class SleepSoundDetailTest {

    @Test
    fun detailShowsTheHandedOverSoundAndBackClosesIt() {
        // The device's player: a start before it is prepared is an error, as on a device.
        ShadowMediaPlayer.setCreateListener { _, shadow ->
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        }
        ThreadCache.sInstance = ThreadCache()
        ThreadCache.sInstance!!.entries[NativeStringDecoder.decode(byteArrayOf(), 4)] = ImageSpec("rain", R.raw.a6e, R.drawable.i6m)
        val page = ServiceRegistry.route("/common/cp/sleep_ring_detail") as VelmeVelDetailFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("rain", page.binding.tvRingName.text.toString())
        page.binding.titleBar.binding.backButton.performClick()
        assertTrue(controller.get().isFinishing)
    }
}
