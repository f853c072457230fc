/*
 * Bridges a fragment or dialog to an RxJava Observable carrying results of type R. Each add,
 * replace or show call first disposes the previous observable's subscriber, then creates a new
 * ResultObservable and makes it current. emit and setResult push values to that subscriber, and
 * dispose completes it and then disposes it. If a fragment with the same tag already exists, no
 * transaction runs: emit is called with getResult(), followed by dispose. With the lifecycle-owner
 * constructor, ON_DESTROY disposes automatically.
 */
package app.dialog

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.viewmodel.CoreFragment
import app.net.logging.facade.LogFacade
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class FragmentObservable<R : Any> : Disposable, LifecycleObserver {
    constructor() : super()
    constructor(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event === Lifecycle.Event.ON_DESTROY) {
                dispose()
            }
        })
    }
    /**
     * Only the latest observable is kept, and its disposable stays null until something
     * subscribes, so emit and dispose do nothing before subscription.
     */
    private var currentObservable : ResultObservable? = null
    abstract fun getResult() : R
    override fun dispose() {
        // complete runs before dispose because complete checks isDisposed; in the reverse order
        // onComplete would never be sent.
        currentObservable?.disposable?.also {
            it.complete()
            it.dispose()
        }
        LogFacade.debug(decodeText(byteArrayOf(), 101).toString())
    }

    override fun isDisposed(): Boolean {
        // Reports disposed when there is no observable yet or it has no subscriber.
        return this.currentObservable?.let {  it.disposable?.isDisposed } ?: true
    }

    fun addFragment(fragmentManager: FragmentManager, tag: String?, fragment: CoreFragment): Observable<R> {
        val resultObservable = ResultObservable()
        // The earlier subscriber is disposed without onComplete, so it simply stops receiving
        // values.
        currentObservable?.let {
            it.disposable?.dispose()
        }
        currentObservable = resultObservable
        // A tag already in use skips the transaction, so the same fragment is not added twice.
        if(fragmentManager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            TextHelper.appendDecoded(byteArrayOf(), 59, builder, tag)
            LogFacade.debug(
                TextHelper.buildDecoded(byteArrayOf(), 3, builder)?.toString()
            )
            emit(getResult())
            dispose()
            return resultObservable
        }
        fragmentManager.beginTransaction().let {
            it.add(fragment,tag)
            it.commit()
        }
        return resultObservable
    }

    fun replaceFragment(fragmentManager: FragmentManager, @IdRes viewId : Int, tag: String?, fragment: CoreFragment): Observable<R> {
        val observete = ResultObservable()
        currentObservable?.let {
            it.disposable?.dispose()
        }
        currentObservable = observete
        if(fragmentManager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            TextHelper.appendDecoded(byteArrayOf(), 52, builder, tag)
            LogFacade.debug(
                TextHelper.buildDecoded(byteArrayOf(), 113, builder)?.toString()
            )
            emit(getResult())
            dispose()
            return observete
        }
        fragmentManager.beginTransaction().let {
            it.replace(viewId,fragment,tag)
            it.commit()
        }
        return observete
    }


    fun showDialog(fragmentManager: FragmentManager, tag: String?, fragment: AppCompatDialogFragment): Observable<R> {
        val observete = ResultObservable()
        currentObservable?.let {
           it.disposable?.dispose()
        }
        currentObservable = observete
        if(fragmentManager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            TextHelper.appendDecoded(byteArrayOf(), 247, builder, tag)
            LogFacade.debug(
                TextHelper.finishDecoded(byteArrayOf(), 124, builder)?.toString()
            )
            emit(getResult())
            dispose()
            return observete
        }
        // DialogFragment.show commits its own transaction, so no explicit commit is needed here.
        fragment.show(fragmentManager,tag)
        return observete
    }

    /** The form the full-page ad page calls: [replaceFragment]. */
    fun showForResult(fragmentManager: FragmentManager, @IdRes viewId: Int, tag: String?, fragment: CoreFragment): Observable<R> =
        replaceFragment(fragmentManager, viewId, tag, fragment)

    fun setResult(value: R) = emit(value)

    fun emit(value : R) {
        this.currentObservable?.disposable?.emitNext(value)
    }
    
    @Suppress("UNCHECKED_CAST")
    inner class ResultObservable : Observable<R>() {
        var disposable : ResultDisposable? = null
        /**
         * Each subscription replaces the stored disposable, so only the most recent subscriber
         * receives emissions and completion.
         */
        override fun subscribeActual(observer: Observer<in R>) {
            val listener = ResultDisposable(observer).also {
                disposable = it
            }
            observer.onSubscribe(listener)
        }

        inner class ResultDisposable(val observer: Observer<in R>) : MainThreadDisposable() {
            private val completed = AtomicBoolean()

            override fun onDispose() {

            }

            fun emitNext(value : R) {
                // Values sent after disposal are dropped silently.
                if(!isDisposed) {
                    observer.onNext(value)
                }
            }
            
            fun complete() {
                if (!isDisposed) {
                    // compareAndSet makes sure onComplete fires at most once, even when complete
                    // is called repeatedly or from several threads.
                    val firstCompletion = completed.compareAndSet(false, true)
                    if(firstCompletion) {
                        observer.onComplete()
                    }
                }
            }
        }
    }

 }
