package app.ui.observer

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventObserver<T>(private val observer: Observer<T>) : Observer<T> {

    private val pending = AtomicBoolean(true)

    // The first delivered value is skipped; every later one is forwarded
    override fun onChanged(t: T) {
        if (!pending.getAndSet(false)) {
            observer.onChanged(t)
        }
    }
}
