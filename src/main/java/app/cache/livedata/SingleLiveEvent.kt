/*
 * Extends MutableLiveData with observe helpers and a setValue that drops values equal to the
 * current one. The Single variants register a ready OnceObserver, while the deprecated Once
 * variants wrap a plain observer in OnceObserver only when once is true.
 */
package app.cache.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleLiveEvent<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    fun observeForeverSingle(once: Boolean, observer: OnceObserver<in T>) {
        // The observer is registered as given in both cases; it handles the skip itself.
        if (once) {
            super.observeForever(observer)
        } else {
            super.observeForever(observer)
        }
    }

    @Deprecated("no use", replaceWith = ReplaceWith("observe", "SingleObserver"))
    fun observeForeverOnce(once: Boolean, observer: Observer<in T>) {
        if (once) {
            // If a value is already set, LiveData delivers it on registration, so the wrapper
            // swallows it and forwards later changes.
            super.observeForever(OnceObserver(observer))
        } else {
            super.observeForever(observer)
        }
    }

    fun observeSingle(once: Boolean, owner: LifecycleOwner, observer: OnceObserver<in T>) {
        // The observer is registered as given in both cases; it handles the skip itself.
        if (once) {
            super.observe(owner, observer)
        } else {
            super.observe(owner, observer)
        }
    }

    @Deprecated("no use", replaceWith = ReplaceWith("observe", "SingleObserver"))
    fun observeOnce(once: Boolean, owner: LifecycleOwner, observer: Observer<in T>) {
        if (once) {
            super.observe(owner, OnceObserver(observer))
        } else {
            super.observe(owner, observer)
        }
    }

    override fun setValue(value: T?) {
        // Uses equals, so setting 5 twice notifies once, and null is also dropped while no value
        // is set.
        if (value == super.getValue()) return
        super.setValue(value)
    }
}
