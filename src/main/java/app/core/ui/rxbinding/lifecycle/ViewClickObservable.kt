/*
 * Turns clicks on a view into Unit emissions. Subscribing on the main thread installs a
 * ClickDisposable as the view's click listener, and disposing it removes that listener.
 */
package app.core.ui.rxbinding.lifecycle

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class ViewClickObservable(
    @JvmField val view: View
) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // Off the main thread the observer has already received an error, so no listener is
        // installed.
        if (!MainThreadCheck.checkMainThread(observer)) {
            return
        }

        val listener = ClickDisposable(view, observer)
        observer.onSubscribe(listener)
        // A view holds one click listener, so this replaces any listener that was already set.
        view.setOnClickListener(listener)
    }

    class ClickDisposable(
        @JvmField val view: View,
        @JvmField val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onClick(v: View) {
            // A click that arrives after disposal but before the listener is cleared emits
            // nothing.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
