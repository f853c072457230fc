package app.network.retrofit

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Hands each value of this LiveData to [handler] until it answers true (the value was taken), then stops observing. */
fun <T> LiveData<T>.collectOn(handler: (T) -> Boolean) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            if (handler(value)) removeObserver(this)
        }
    })
}
