/*
 * Guards Rx subscriptions that must run on the Android main thread by comparing the current Looper
 * with the main Looper. Off the main thread it fails the observer and returns false.
 */
package app.rx.android.threading

import android.os.Looper
import androidx.annotation.RestrictTo
import app.text.builder.TextHelper
import io.reactivex.rxjava3.core.Observer
import lib.reactive.core.dispose.DisposableFactory

object MainThreadUtil {
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun ensureMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The Rx protocol requires onSubscribe before any other signal, so the observer
            // receives a disposable before onError.
            observer.onSubscribe(DisposableFactory.newDisposable())
            observer.onError(
                IllegalStateException(
                    TextHelper.newBuilderWith("Expected to be called on the main thread but was ")
                        .append(Thread.currentThread().name)
                        .toString()
                )
            )
            return false
        }
        return true
    }
}
