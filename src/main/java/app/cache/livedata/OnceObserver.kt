package app.cache.livedata

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Forwards every change to [observer] except the first one it receives.
 */
class OnceObserver<T>(
    private val observer: Observer<T>,
) : Observer<T> {

    private val pending = AtomicBoolean(true)

    override fun onChanged(value: T) {
        if (!pending.getAndSet(false)) {
            observer.onChanged(value)
        }
    }
}
