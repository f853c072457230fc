/*
 * Reads the current battery state once, synchronously, and returns it as a LogConfig filled the
 * same way the broadcast observer fills its snapshots. Passing a null receiver to registerReceiver
 * registers nothing and only returns the last sticky intent matching the filter. When that intent
 * is null the returned LogConfig keeps its default values, and any exception is printed and
 * swallowed, leaving whatever fields were already assigned.
 */
package app.battery

import android.content.Context
import android.content.IntentFilter

import app.battery.status.BatteryInfo
import app.logging.config.LogConfig
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

import java.math.RoundingMode

import kotlin.math.roundToInt

object BatteryReader {
fun readBatteryState(context: Context): LogConfig =
    LogConfig().apply {
            try {
                // Sticky broadcast: no receiver needed to read the last battery state
                val intent = context.registerReceiver(
                    null,
                    IntentFilter(decodeText(byteArrayOf(), 39))
                )

                if (intent != null) {

                    val level = intent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 109), -1)
                    val scale = intent.getIntExtra(decodeText(byteArrayOf(), 98), -1)

                    // Charge fraction rounded to two decimals, -1.0 when unknown
                    val batteryPct: Double =
                        if (level != -1 && scale != -1) {
                            // Example: level 80 with scale 100 gives 0.80; an unknown level or
                            // scale gives -1.0, which later prints as "-100%".
                            level.toDouble()
                                .toBigDecimal()
                                .divide(scale.toDouble().toBigDecimal(), 2, RoundingMode.HALF_UP)
                                .toDouble()
                        } else -1.0

                    val healthValue = intent.getIntExtra(decodeText(byteArrayOf(), 214), -1)
                    val chargeStatusValue = intent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 183), -1)

                    val plugTypeValue = intent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 107), -1)
                    val powerConnectedIsWirelessExtra =
                        intent.getBooleanExtra(
                            decodeText(byteArrayOf(), 178),
                            false
                        )

                    val compactSpeed = intent.getStringExtra(NativeStringDecoder.decode(byteArrayOf(), 46))
                    val highPrecisionPowerPercentage = intent.getIntExtra(
                        decodeText(byteArrayOf(), 64), -1
                    )

                    val voltageUnitValue = intent.getIntExtra(
                        decodeText(byteArrayOf(), 58), -1
                    )

                    // roundToInt rounds to the nearest whole number, so 0.57 becomes "57%".
                    name = (batteryPct.toBigDecimal().multiply(100.0.toBigDecimal())).toDouble().roundToInt().toString() + "%"

                    tag = BatteryInfo.getPlugTypeText(plugTypeValue)

                    minLevel = healthValue

                    message = BatteryInfo.getHealthText(healthValue)

                    maxFileCount = plugTypeValue

                    maxFileSizeMb = level

                    this.level = BatteryInfo.getChargeStatusText(context, chargeStatusValue)

                    host = compactSpeed.orEmpty()

                    path = powerConnectedIsWirelessExtra.toString()

                    // Integer division drops the last digit, so 873 becomes "87"; for the voltage
                    // that follows, 4123 becomes "4.123V", 3900 becomes "3.9V" and 850 stays
                    // "850V".
                    scheme = "${highPrecisionPowerPercentage / 10}"

                    // Readings above 1000 are taken as millivolts and shown in volts
                    version =
                        "${if (voltageUnitValue > 1000) (voltageUnitValue.div(1000.0f)) else voltageUnitValue}" +
                                'V'

                    // Unlike the observer, an average of 0 is kept as "0" rather than replaced by
                    // text.
                    token = BatteryInfo.getCurrentAverage(context).toString()

                    suffix = BatteryInfo.getBatteryTemperature(context)

                }

            } catch (e: Exception) {

                // Printing only: the caller still receives the LogConfig, possibly partly filled,
                // and cannot tell a failure from a missing intent.
                e.printStackTrace()
            }

    }
}
