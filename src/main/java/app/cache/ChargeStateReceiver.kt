/*
 * Tracks whether the device is charging by listening for a broadcast and caching the result in a
 * volatile flag. register installs the receiver with a filter whose action is decoded at runtime.
 * Each delivered intent rewrites the flag, and isCharging only reads it. Until the first broadcast
 * arrives, or if registration throws, isCharging reports false.
 */
package app.cache

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.net.logging.facade.Log2
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object ChargeStateReceiver {
    /**
     * Volatile so that a value written in onReceive is seen by callers of isCharging on other
     * threads.
     */
    @Volatile
    private var charging = false
    private val logger = Log2.LogFacade.getTaggedLogger(NativeStringDecoder.decodeString(byteArrayOf(), 153))

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val status = intent.getIntExtra(NativeStringDecoder.decodeString(byteArrayOf(), 28), -1)
            // A missing status extra yields -1, which counts as not charging; both the charging
            // and the full states count as charging.
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            if (isCharging) {
                // The plug type only feeds the debug message. Any value other than AC or USB,
                // including -1, leaves both flags false.
                val chargingMode = intent.getIntExtra(decodeText(byteArrayOf(), 224), -1)
                val acCharge = chargingMode == BatteryManager.BATTERY_PLUGGED_AC
                val usbCharge = chargingMode == BatteryManager.BATTERY_PLUGGED_USB
                val message = StringBuilder()
                TextHelper.appendDecoded(byteArrayOf(), 160, message, usbCharge)
                logger.debugTagged(decodeText(byteArrayOf(), 118), message.append(decodeText(byteArrayOf(), 83)).append(acCharge).toString())
                charging = true
            } else {
                logger.debugTagged(NativeStringDecoder.decodeString(byteArrayOf(), 37), NativeStringDecoder.decodeString(byteArrayOf(), 154))
                charging = false
            }
        }
    }

    fun register(context: Context) {
        val filter = IntentFilter(NativeStringDecoder.decodeString(byteArrayOf(), 214))
        try {
            // Any failure to register is swallowed, so the flag keeps its last value, which is
            // false if no broadcast has come.
            context.registerReceiver(receiver, filter)
        } catch (_: Throwable) {
        }
    }

    fun isCharging(): Boolean {
        return charging
    }
}
