package app.ads.slot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.SystemClock

/** Keeps the charge-timer slot's time: the seconds since charging began, or -1 while the battery is not charging. */
class BatteryLevelReceiver(private val page: ChargeTimerPage) : BroadcastReceiver() {
    private var chargeStart = 0L

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == 0) {
            chargeStart = 0L
            page.elapsedSeconds = -1f
            return
        }
        val now = SystemClock.elapsedRealtime()
        if (chargeStart == 0L) chargeStart = now
        page.elapsedSeconds = (now - chargeStart) / 1000f
    }
}
