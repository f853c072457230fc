package app.battery.ui.action

import android.os.SystemClock

/** Runs a click's action unless another ran within the last half second (as the app's throttled clicks do). */
object ClickActionGate {
    private const val INTERVAL_MS = 500L
    private var lastRun = -INTERVAL_MS

    fun execute(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastRun < INTERVAL_MS) return
        lastRun = now
        action()
    }
}
