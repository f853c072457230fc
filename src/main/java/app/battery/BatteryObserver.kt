/*
 * Turns each matching broadcast into a LogConfig snapshot and passes it to the listener while the
 * lifecycle owner lives. The receiver is registered on appContext in onCreate and unregistered in
 * onDestroy, so onDestroy needs a matching onCreate; unregistering a receiver that is not
 * registered throws IllegalArgumentException. Each onReceive reads the intent extras, converts
 * some through BatteryInfo helpers, fills one new LogConfig and hands it to listener; a null
 * intent produces no callback.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.battery.status.BatteryInfo
import app.logging.config.LogConfig
import app.common.base.context.Logger2.printError
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

import java.math.RoundingMode

import kotlin.math.roundToInt

class BatteryObserver(

    private val appContext: Context,
    private val listener: (LogConfig) -> Unit,

) : DefaultLifecycleObserver {

    /**
     * Registered without a Handler, so onReceive, and with it the listener, runs on the app's main
     * thread.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            printError(decodeText(byteArrayOf(), 58))
            intent?.run {
                val level = getIntExtra(decodeText(byteArrayOf(), 92), -1)
                val scale = getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 211), -1)
                // Charge fraction rounded to two decimals, -1.0 when unknown
                val batteryPct: Double = if (level != -1 && scale != -1) {
                    // Example: level 45 with scale 100 gives 0.45, and level 2 with scale 3 rounds
                    // half-up to 0.67.
                    level.toDouble()
                    .toBigDecimal()
                    .divide(scale.toDouble().toBigDecimal(), 2, RoundingMode.HALF_UP)
                    .toDouble()
                } else -1.0

                val healthValue = getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 211), -1)
                val chargeStatusValue = getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 210), -1)
                val plugTypeValue = getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 239), -1)
                val powerConnectedIsWirelessExtra = getBooleanExtra(decodeText(byteArrayOf(), 169), false)

                val compactSpeed = getStringExtra(NativeStringDecoder.decode(byteArrayOf(), 29))
                val highPrecisionPowerPercentage = getIntExtra(decodeText(byteArrayOf(), 251), -1)

                val voltageUnitValue = getIntExtra(decodeText(byteArrayOf(), 96), -1)

                val state = LogConfig().apply {
                    // Fraction times 100, rounded to a whole number: 0.45 gives "45%", and the
                    // -1.0 unknown case gives "-100%".
                    name = (batteryPct.toBigDecimal().multiply(100.0.toBigDecimal())).toDouble().roundToInt().toString() + "%"

                    tag = BatteryInfo.getPlugTypeText(plugTypeValue)
                    minLevel = healthValue
                    message = BatteryInfo.getHealthText(healthValue)
                    maxFileCount = plugTypeValue
                    maxFileSizeMb = level
                    this.level = BatteryInfo.getChargeStatusText(this@BatteryObserver.appContext, chargeStatusValue)
                    host = compactSpeed.orEmpty()

                    path = powerConnectedIsWirelessExtra.toString()

                    // Integer division drops the last digit: 873 gives "87", and the -1 default
                    // gives "0".
                    scheme = "${highPrecisionPowerPercentage / 10}"
                    // Readings above 1000 are taken as millivolts and shown in volts
                    version = "${if (voltageUnitValue > 1000) (voltageUnitValue.div(1000.0f)) else voltageUnitValue}" + 'V'
                    token = BatteryInfo.getCurrentAverage(this@BatteryObserver.appContext).let {
                        // An average of exactly 0 is replaced by a fixed decoded text; any other
                        // value is stored as its decimal string.
                        if (it == 0) {
                            decodeText(byteArrayOf(), 109)
                        } else {
                            "$it"
                        }
                    }
                    // Uses the context passed to onReceive, while the other BatteryInfo calls use
                    // appContext.
                    suffix = BatteryInfo.getBatteryTemperature(context)
                }

                // A new LogConfig is built for every broadcast, so each callback gets its own
                // instance.
                listener(state)

            }
        }

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        printError(decodeText(byteArrayOf(), 139))
        // The same receiver object is later passed to unregisterReceiver in onDestroy, which needs
        // that identical instance.
        appContext.registerReceiver(
            receiver,
            IntentFilter(NativeStringDecoder.decode(byteArrayOf(), 49))
        )

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        printError(decodeText(byteArrayOf(), 184))
        appContext.unregisterReceiver(receiver)
    }

}
