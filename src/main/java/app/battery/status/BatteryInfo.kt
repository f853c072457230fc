/*
 * Turns battery codes into display text and reads a few live battery values, each in a standalone
 * function with no shared state. The code-to-text functions fall back to a default string for any
 * unlisted code. The readers return zero when a read fails or the context is null.
 */
package app.battery.status

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.util.crypto.strings.codec.decodeText
import app.text.builder.TextHelper
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

object BatteryInfo {

    /**
     * Only codes 1, 2 and 4 have resource strings; 3 and every other code get the decoded
     * fallback.
     */
    fun getChargeStatusText(context: Context, status: Int): String {
        return when (status) {
            1 -> context.getString(R.string.z5i)
            2 -> context.getString(R.string.ds0)
            4 -> context.getString(R.string.js)
            else -> decodeText(byteArrayOf(), 58)
        }
    }

    /**
     * Codes 1 through 5 each get their own text; anything else, including 0 or negatives, gets the
     * last branch.
     */
    fun getHealthText(health: Int): String {
        return when (health) {
            1 -> NativeStringDecoder.decodeString(byteArrayOf(), 46)
            2 -> decodeText(byteArrayOf(), 33)
            3 -> decodeText(byteArrayOf(), 228)
            4 -> decodeText(byteArrayOf(), 12)
            5 -> decodeText(byteArrayOf(), 196)
            else -> NativeStringDecoder.decodeString(byteArrayOf(), 81)
        }
    }

    fun getCurrentAverage(context: Context): Int {
        return try {
            // The service is looked up by a decoded name and cast to BatteryManager; a null or
            // another type throws, lands in the catch and yields 0.
            val mBatteryManager = context.getSystemService(decodeText(byteArrayOf(), 107)) as BatteryManager
            val value: Int = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)

            // getIntProperty reports an unsupported property as Int.MIN_VALUE, and both extremes
            // are treated as no reading; an ordinary value such as -450000 passes through
            // unchanged.
            if (value == Int.MIN_VALUE || value == Int.MAX_VALUE) 0 else value
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    // Builds an object of a class looked up by name, reads a Double from it and returns it truncated, with a suffix.
    @SuppressLint("PrivateApi")
    fun getReflectedValueText(context: Context): String {
        var value = 0.0
        try {
            val targetClass = Class.forName(decodeText(byteArrayOf(), 53))
            val targetInstance = targetClass.getConstructor(Context::class.java).newInstance(context)
            val targetMethod = targetClass.getMethod(decodeText(byteArrayOf(), 37))
            // The cast throws if the method returns anything but a Double, and the catch then
            // leaves value at 0.0.
            value = targetMethod.invoke(targetInstance) as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // toInt truncates toward zero, so 3200.9 becomes 3200 and a failed lookup gives 0.
        return TextHelper.appendDecoded(byteArrayOf(), 226, StringBuilder().append(value.toInt()))
    }

    // Temperature from the last battery broadcast (tenths of a degree), in degrees Celsius
    fun getBatteryTemperature(context: Context?): String {
        // A null receiver only fetches the last sticky battery broadcast, so nothing stays
        // registered.
        val intent = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val tenths = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
        // Dividing by 10f keeps the fraction: an extra of 305 gives "30.5°C", while a null context
        // or missing extra gives "0.0°C".
        return "${tenths / 10f}°C"
    }

    fun getPlugTypeText(plugType: Int): String {
        // This default stays for any code outside 1 to 7.
        var type = decodeText(byteArrayOf(), 118)
        when (plugType) {
            1 -> {
                type = NativeStringDecoder.decodeString(byteArrayOf(), 25)
            }
            2 -> {
                type = NativeStringDecoder.decodeString(byteArrayOf(), 24)
            }
            3 -> {
                type = decodeText(byteArrayOf(), 135)
            }
            4 -> {
                type = NativeStringDecoder.decodeString(byteArrayOf(), 77)
            }
            5 -> {
                type = decodeText(byteArrayOf(), 221)
            }
            6 -> {
                type = NativeStringDecoder.decodeString(byteArrayOf(), 208)
            }
            7 -> {
                type = NativeStringDecoder.decodeString(byteArrayOf(), 72)
            }
        }
        return type
    }
}
