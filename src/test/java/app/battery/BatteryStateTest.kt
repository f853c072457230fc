package app.battery

import android.content.Intent
import android.os.BatteryManager
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Battery info and health read the battery state from the system's sticky battery broadcast.
// The action and extra names the reader asks for are hidden strings: the broadcast is sent under those names.
@RunWith(RobolectricTestRunner::class)
class BatteryStateTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun batteryBroadcast(level: Int, scale: Int, voltage: Int, status: Int, health: Int) =
        Intent(decodeText(byteArrayOf(), 39))
            .putExtra(NativeStringDecoder.decode(byteArrayOf(), 109), level)
            .putExtra(decodeText(byteArrayOf(), 98), scale)
            .putExtra(decodeText(byteArrayOf(), 58), voltage)
            .putExtra(NativeStringDecoder.decode(byteArrayOf(), 183), status)
            .putExtra(decodeText(byteArrayOf(), 214), health)

    @Test
    fun readsLevelStatusVoltageAndTemperatureFromTheStickyBroadcast() {
        app.sendStickyBroadcast(batteryBroadcast(level = 2, scale = 3, voltage = 4200, status = 2, health = 2))
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
        )

        val state = BatteryReader.readBatteryState(app)

        assertEquals("67%", state.name)
        assertEquals(2, state.maxFileSizeMb)
        assertEquals(2, state.minLevel)
        assertEquals(app.getString(R.string.ds0), state.level)
        assertEquals("4.2V", state.version)
        assertEquals("31.5°C", state.suffix)
    }

    @Test
    fun voltageAtOrBelowAThousandIsShownAsGivenAndAMissingScaleGivesNoPercent() {
        app.sendStickyBroadcast(batteryBroadcast(level = 50, scale = -1, voltage = 900, status = 4, health = 3))

        val state = BatteryReader.readBatteryState(app)

        assertEquals("-100%", state.name)
        assertEquals("900V", state.version)
        assertEquals(app.getString(R.string.js), state.level)
    }
}
