/*
 * Turns clicks on one View into an Observable of Unit. Each subscription that passes the
 * main-thread check installs a ClickDisposable as the view's click listener, and disposing it
 * removes that listener.
 */
package app.rx.view.click

import android.view.View
import app.rx.android.threading.MainThreadUtil
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * A Observable of click events on a View.
 */
class ClickObservable(
    private val view: View
) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!MainThreadUtil.ensureMainThread(observer)) {
            return
        }
        val listener = ClickDisposable(view, observer)
        observer.onSubscribe(listener)
        // A View holds a single OnClickListener, so a later subscription or any other
        // setOnClickListener call replaces this one.
        view.setOnClickListener(listener)
    }

    class ClickDisposable(
        private val view: View, private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {
        override fun onClick(v: View) {
            // Drops clicks that arrive after dispose but before onDispose has cleared the
            // listener.
            if (!isDisposed()) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
