/*
 * Base queue that keeps pending filters in items, with every change guarded by that list's lock.
 * add2 registers a filter and then calls the subclass hook, while dispatchAll offers the queue to
 * each filter in order for as long as isReady holds, dropping the ones that accept. Subclasses
 * supply the events and the readiness.
 */
package app.events.queue

import ad.space.event.Event
import java.util.LinkedList

abstract class EventQueue {

    open fun isEmpty2(): Boolean {
        return size2() == 0
    }

    /**
     * Offers this queue to each pending filter while the queue is ready;
     * filters that accept it are removed.
     */
    fun dispatchAll() {
        synchronized(items) {
            val it = items.iterator()
            while (it.hasNext()) {
                if (!isReady()) break
                val filter = it.next()
                if (filter.accept(this)) it.remove()
            }
        }
    }

    fun add2(filter: AdObjectFilter) {
        synchronized(items) {
            items.add(filter)
        }
        // The hook runs after the lock is released, so other threads may already have added,
        // removed or dispatched filters by the time it is called.
        onItemAdded(filter)
    }

    open fun snapshot(): List<Event> {
        return listAll()
    }

    fun remove2(filter: AdObjectFilter) {
        synchronized(items) {
            items.remove(filter)
        }
    }

    val items = LinkedList<AdObjectFilter>()

    abstract fun size2(): Int

    abstract fun isReady(): Boolean

    abstract fun peekNext(): Event?

    abstract fun tryHandle(event: Event): Boolean

    @Throws(AdException::class)
    abstract fun first(): Event

    abstract fun dispatch(event: Event)

    abstract fun onItemAdded(filter: AdObjectFilter)

    abstract fun listAll(): List<Event>
}
