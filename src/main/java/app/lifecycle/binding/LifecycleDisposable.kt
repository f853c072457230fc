/*
 * Tracks a disposed flag that flips to disposed when a lifecycle owner is destroyed and back to
 * enabled when it is created, and exposes that flag as an Rx transformer that ends streams at the
 * moment of disposal. The AtomicBoolean holds the real state and the binding ObservableBoolean
 * mirrors it. BooleanObservable watches that binding flag and emits once it turns true, and
 * UntilTransformer passes that emission to takeUntil for each Rx type. Re-enabling only resets the
 * flags: streams already cut off stay finished, so new streams need untilDisposed applied again.
 */
package app.lifecycle.binding

import androidx.databinding.Observable as BindingObservable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.observer.LifecycleStateListener
import app.lifecycle.observer.addStateListener
import app.util.crypto.decodeText
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher

/**
 * Built without an owner, the state changes only through explicit dispose and enable calls.
 */
class LifecycleDisposable() : Disposable {
    /**
     * compareAndSet on this flag in dispose and enable means the binding flag is written only on a
     * real transition, so watchers see one change per flip.
     */
    private val disposed = AtomicBoolean(false)
    private val disposedState = ObservableBoolean()

    constructor(owner: LifecycleOwner): this() {
        this.observeLifecycle(owner)
    }

    private fun observeLifecycle(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        addLifecycleObserver(lifecycle)
    }

    private fun addLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.addStateListener(StateObserver())
    }

    // Disposes when the owner is destroyed and re-enables when it is created again.
    inner class StateObserver : LifecycleStateListener {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY ->
                    if (!isDisposed()) {
                        dispose()
                    }

                Lifecycle.Event.ON_CREATE ->
                    if (isDisposed()) {
                        enable()
                    }

                else -> { /* NO-OP */ }
            }
        }
    }

    /**
     * A second call while already disposed does nothing, because compareAndSet(false, true) fails.
     */
    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            disposedState.set(true)
        }
    }

    override fun isDisposed(): Boolean = disposed.get()

    // Emits true and completes once the source flag becomes true.
    class BooleanObservable(
        private val source: ObservableBoolean
    ) : Observable<Boolean>() {
        override fun subscribeActual(observer: Observer<in Boolean>) {
            val subscription = BooleanSubscription(observer)
            observer.onSubscribe(subscription)
            // This runs after onSubscribe, so an already-true flag is only delivered once the
            // observer holds the disposable.
            subscription.run()
        }

        inner class BooleanSubscription(
            val observer: Observer<in Boolean>
        ) : MainThreadDisposable(), Runnable {
            private val callback = BooleanChangeCallback()

            override fun onDispose() {
                source.removeOnPropertyChangedCallback(callback)
            }

            /**
             * The flag is checked after the callback is registered, so a flip between the two
             * steps is still seen.
             */
            override fun run() {
                source.addOnPropertyChangedCallback(callback)
                if (source.get()) {
                    // Covers disposal that happened before subscribing: no change event would
                    // arrive, so the callback is called directly. The callback ignores the
                    // property id.
                    callback.onPropertyChanged(source, 0)
                }
            }

            private inner class BooleanChangeCallback : BindingObservable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: BindingObservable?, propertyId: Int) {
                    val ob = (observable as? ObservableBoolean) ?: return
                    if (ob.get()) {
                        // The callback removes itself first, so this subscription emits and
                        // completes at most once even if the flag later flips back and forth.
                        source.removeOnPropertyChangedCallback(this)
                        // The downstream may have disposed in the meantime; it then receives
                        // nothing.
                        if (!isDisposed) {
                            observer.onNext(true)
                            observer.onComplete()
                        }
                    }
                }
            }
        }

    }

    // Transformer that cuts off the upstream once this instance is disposed.
    fun <T : Any> untilDisposed() = UntilTransformer<T>(BooleanObservable(disposedState))

    /**
     * Reverses dispose. Streams made with untilDisposed after this wait for the next disposal.
     */
    fun enable() {
        if (disposed.compareAndSet(true, false)) {
            disposedState.set(false)
        }
    }

    class UntilTransformer<T : Any>(private val trigger: Observable<*>)
        : ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>,
        MaybeTransformer<T, T>, CompletableTransformer
    {
        override fun apply(observable: Observable<T>): ObservableSource<T> {
            return observable.takeUntil(trigger)
        }

        // Equality and hashCode depend only on the trigger, so two transformers are
        // interchangeable exactly when their triggers are equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val otherTransformer = other as UntilTransformer<*>
            return trigger == otherTransformer.trigger
        }

        override fun hashCode(): Int {
            return trigger.hashCode()
        }

        override fun toString(): String {
            return decodeText(byteArrayOf(), 7) +
                    trigger +
                    "}"
        }


        // LATEST keeps the flowable from failing on backpressure from the trigger's single
        // emission.
        override fun apply(flowable: Flowable<T>): Publisher<T> = flowable.takeUntil(trigger.toFlowable(BackpressureStrategy.LATEST))

        // Single.takeUntil fails the Single with CancellationException if the trigger emits before
        // it succeeds.
        override fun apply(single: Single<T>): SingleSource<T> = single.takeUntil(trigger.firstOrError())

        // If the trigger emits first, the Maybe completes empty instead of giving a value.
        override fun apply(maybe: Maybe<T>): MaybeSource<T> = maybe.takeUntil(trigger.firstElement())

        // ambArray lets whichever source terminates first win. If the trigger emits before the
        // completable finishes, the result fails with CancellationException instead of completing.
        override fun apply(completable: Completable): CompletableSource =
            Completable.ambArray(completable, trigger.flatMapCompletable { Completable.error(
                CancellationException()
            ) })
    }
}
