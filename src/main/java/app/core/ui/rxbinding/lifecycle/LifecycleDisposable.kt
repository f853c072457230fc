/*
 * Lets an outside trigger end an Rx stream with onComplete. Subscribing to the inner
 * DisposableObservable stores an ObserverDisposable for that subscriber. Calling dispose on the
 * outer object first completes that observer and then disposes its handle. Subclasses supply
 * value.
 */
package app.core.ui.rxbinding.lifecycle

import androidx.lifecycle.LifecycleObserver
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class LifecycleDisposable<R : Any> : Disposable, LifecycleObserver {
    @JvmField
    var observable: DisposableObservable? = null

    override fun dispose() {
        // Before anything has subscribed, dispose does nothing.
        val observerDisposable = this.observable?.observerDisposable
        if (observerDisposable != null) {
            // Completes the observer at most once before disposing
            if (!observerDisposable.isDisposed && observerDisposable.disposed.compareAndSet(false, true)) {
                observerDisposable.observer.onComplete()
            }
            observerDisposable.dispose()
        }
    }

    override fun isDisposed(): Boolean {
        // The "!= false" check makes a missing observable or subscriber count as disposed; only a
        // live subscriber gives false.
        return this.observable?.observerDisposable?.isDisposed != false
    }

    abstract val value: R

    inner class DisposableObservable : Observable<R>() {
        @JvmField
        var observerDisposable: ObserverDisposable? = null

        override fun subscribeActual(observer: Observer<in R>) {
            // Each new subscription replaces the stored handle, so dispose reaches only the most
            // recent subscriber.
            observer.onSubscribe(ObserverDisposable(observer).also { observerDisposable = it })
        }

        inner class ObserverDisposable(
            @JvmField val observer: Observer<in R>
        ) : MainThreadDisposable() {
            @JvmField
            val disposed = AtomicBoolean()

            /**
             * Nothing needs releasing here; completion happens in the outer dispose.
             */
            override fun onDispose() {}
        }
    }
}
