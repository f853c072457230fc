package app.device.identity

import ad.lifecycle.CountdownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Counts down once a second while its owner is started, telling the seconds left (down to 0),
 * then calls the end action. Stopping (by stop() or the owner stopping) skips the end action.
 */
class CountdownLifecycleObserver(owner: LifecycleOwner) : DefaultLifecycleObserver, CountdownTimer.Listener {

    private val timer = CountdownTimer()
    private var tickAction: ((Int) -> Unit)? = null
    private var endAction: (() -> Unit)? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    fun setCallbacks(onTick: (Int) -> Unit, onComplete: () -> Unit) {
        tickAction = onTick
        endAction = onComplete
    }

    // Counts down from now, with these callbacks (the owner is started already).
    fun start(onTick: (Int) -> Unit, onComplete: () -> Unit) {
        setCallbacks(onTick, onComplete)
        timer.setListener(this).start(SECONDS - 1)
    }

    fun stop() = timer.stop()

    override fun onStart(owner: LifecycleOwner) {
        if (tickAction != null) timer.setListener(this).start(SECONDS - 1)
    }

    override fun onStop(owner: LifecycleOwner) = stop()

    override fun onTick(countDown: Long) {
        tickAction?.invoke(countDown.toInt())
    }

    override fun onError(error: Throwable) = stop()

    override fun onComplete() {
        endAction?.invoke()
    }

    companion object {
        // The pages count three seconds (ChargeFragment2 starts its step count at 3).
        private const val SECONDS = 3L
    }
}
