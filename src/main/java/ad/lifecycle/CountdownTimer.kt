/*
 * Counts down once per second on an RxJava interval and sends each value, any error and completion
 * to a Listener on the Android main thread. start and stop share the subscription and listener
 * fields.
 */
package ad.lifecycle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * A timer that counts down to zero, ticking once per second.
 */
class CountdownTimer {

    @JvmField
    var listener: Listener? = null
    @JvmField
    var subscription: Disposable? = null

    fun setListener(listener: Listener) : CountdownTimer {
        this.listener = listener
        return this
    }

    interface Listener {
        fun onTick(countDown: Long)
        fun onError(error: Throwable)
        fun onComplete()
    }

    fun start(countFrom: Long): CountdownTimer {
        // Disposing first makes a restart replace the running countdown instead of adding a second
        // one.
        subscription?.dispose()
        // take(countFrom + 1) with countFrom - it emits countFrom down to 0. Starting from 3, the
        // ticks are 3, 2, 1, 0, and the first comes after one second.
        subscription = Observable.interval(1, TimeUnit.SECONDS)
            .take(countFrom + 1)
            .map { countFrom - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listener?.onTick(it) },
                { listener?.onError(it) },
                TimerCancelAction(this)
            )
        return this
    }

    fun stop() {
        // The listener is cleared before disposing, so the old listener gets no further callbacks.
        listener = null
        subscription?.dispose()
    }
}
