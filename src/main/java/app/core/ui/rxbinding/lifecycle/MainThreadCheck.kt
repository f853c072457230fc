/*
 * Stops subscriptions made off the main looper. On a failing check the observer receives a
 * disposable and then an IllegalStateException ending in the current thread name, and the method
 * returns false so the caller stops.
 */
package app.core.ui.rxbinding.lifecycle

import android.os.Looper
import androidx.annotation.RestrictTo
import app.util.crypto.Base64Xor as Base64XorKt
import io.reactivex.rxjava3.core.Observer
import lib.reactive.core.dispose.DisposableFactory

object MainThreadCheck {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The observer gets onSubscribe before onError, as the Rx observer contract requires.
            observer.onSubscribe(DisposableFactory.create())
            observer.onError(
                IllegalStateException(
                    Base64XorKt.decode(byteArrayOf(), 175) + Thread.currentThread().name
                )
            )
            return false
        }
        return true
    }
}
