/*
 * Keeps callbacks in insertion order, each removable by hand or automatically once the
 * LifecycleOwner it was registered with is destroyed. register binds an ObserverBinding to the
 * owner only when the callback was new, so a duplicate is never bound twice. Every registry method
 * synchronizes on the instance. The optional listener hears of each addition, and of unregister
 * calls for callbacks that are absent.
 */
package app.sequence.store

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleCallbackRegistry<CB> {
    private val observers = LinkedHashMap<CB, Any>()
    var listener: Listener<CB>? = null

    @Synchronized
    fun register(observer: CB, owner: LifecycleOwner): Boolean {
        if (!addObserver2(observer)) return false

        ObserverBinding(observer, this).observe(owner)
        return true
    }

    @Synchronized
    fun getObservers(): Set<CB> = observers.keys

    @Synchronized
    fun getObserverCount(): Int = observers.size

    @Synchronized
    fun unregister(observer: CB): Boolean {
        // The stored value is always the registry itself, so a non-null lookup means membership.
        val existed = observers[observer] != null
        if (existed) {
            observers.remove(observer)
            return true
        }

        // onObserverRemoved fires only when the callback was absent, and a real removal does not
        // notify the listener.
        val cb = listener ?: return false
        cb.onObserverRemoved(observer)
        return false
    }

    @Synchronized
    fun addObserver2(observer: CB): Boolean {
        val exists = observers[observer] != null
        if (exists) return false

        observers[observer] = this
        listener?.onObserverAdded(observer)
        return true
    }

    interface Listener<CB> {
        fun onObserverAdded(observer: CB)
        fun onObserverRemoved(observer: CB)
    }

    // Unregisters the observer once its owner's lifecycle reaches DESTROYED
    class ObserverBinding<CB>(
        private val observer: CB,
        private val registry: LifecycleCallbackRegistry<CB>,
    ) : LifecycleEventObserver {

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            // ON_DESTROY is the event whose targetState is DESTROYED, so removal happens on that
            // event.
            if (event.targetState == Lifecycle.State.DESTROYED) {
                registry.unregister(observer)
            }
        }

        fun observe(owner: LifecycleOwner) {
            val lifecycle = owner.lifecycle
            lifecycle.addObserver(this)
        }
    }
}
