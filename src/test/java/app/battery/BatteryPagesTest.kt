package app.battery

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.battery.health.databinding.HealthBinding
import app.battery.health.ui.HealthFragment
import app.core.viewmodel.AppContextHolder
import app.databinding4.DurationFormatter
import app.databinding4.HomeFragment
import app.router.ServiceRegistry
import app.util.crypto.decodeText
import app.util3.AppContext
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The home battery tab and the battery health page, made from their route paths as the router makes
// them and shown in an Activity, read the system's sticky battery broadcast (sent under the names the code asks for).
@RunWith(RobolectricTestRunner::class)
class BatteryPagesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.init(app)
        AppContext.init(app)
    }

    private fun show(path: String): Fragment {
        val fragment = ServiceRegistry.route(path) as Fragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun homeTabShowsTheLevelAndTheTimeLeftFromTheBatteryBroadcast() {
        app.sendStickyBroadcast(
            Intent(NativeStringDecoder.decode(byteArrayOf(), 49))
                .putExtra(decodeText(byteArrayOf(), 92), 64)
                .putExtra(NativeStringDecoder.decode(byteArrayOf(), 211), 100)
        )

        val home = show("/bat_home/fragment/home") as HomeFragment

        assertEquals("64%", home.binding.textPercent.text.toString())
        assertEquals(DurationFormatter.formatDuration(64 * 7), home.binding.textTime.text.toString())
    }

    @Test
    fun homeTabStillShowsBatteryUpdatesAfterComingBackFromTheBackStack() {
        val home = show("/bat_home/fragment/home") as HomeFragment
        val fragments = home.parentFragmentManager
        fragments.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fragments.executePendingTransactions()
        fragments.popBackStackImmediate()

        app.sendStickyBroadcast(
            Intent(NativeStringDecoder.decode(byteArrayOf(), 49))
                .putExtra(decodeText(byteArrayOf(), 92), 30)
                .putExtra(NativeStringDecoder.decode(byteArrayOf(), 211), 100)
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("30%", home.binding.textPercent.text.toString())
    }

    @Test
    fun healthPageScoresAGoodBatteryFromItsLevel() {
        app.sendStickyBroadcast(
            Intent(decodeText(byteArrayOf(), 39))
                .putExtra(NativeStringDecoder.decode(byteArrayOf(), 109), 50)
                .putExtra(decodeText(byteArrayOf(), 98), 100)
                .putExtra(decodeText(byteArrayOf(), 214), 2)
        )

        val health = show("/bat_home/fragment/bat_health") as HealthFragment

        assertEquals("90%", (health.binding as HealthBinding).scoreText.text.toString())
    }
}
