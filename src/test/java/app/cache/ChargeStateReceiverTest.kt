package app.cache

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChargeStateReceiverTest {

    // The battery broadcast as the receiver's filter and extras name it (names stay hidden).
    private fun batteryIntent(status: Int, plugged: Int) =
        Intent(NativeStringDecoder.decodeString(byteArrayOf(), 214))
            .putExtra(NativeStringDecoder.decodeString(byteArrayOf(), 28), status)
            .putExtra(decodeText(byteArrayOf(), 224), plugged)

    @Test
    fun batteryBroadcastsSetAndClearTheChargingState() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ChargeStateReceiver.register(app)

        app.sendBroadcast(batteryIntent(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ChargeStateReceiver.isCharging())

        app.sendBroadcast(batteryIntent(BatteryManager.BATTERY_STATUS_DISCHARGING, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ChargeStateReceiver.isCharging())

        // Charging on an AC charger counts too
        app.sendBroadcast(batteryIntent(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ChargeStateReceiver.isCharging())
    }
}
