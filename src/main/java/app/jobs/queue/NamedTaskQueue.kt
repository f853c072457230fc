/*
 * Holds Events in insertion order for an EventQueue, named by the given string, which toString
 * returns. dispatch appends an event under the tasks lock and calls its onQueued. It then calls
 * dispatchAll if any events are waiting. first and peekNext read from the head, while tryHandle
 * pulls out one given event. Every method except onItemAdded reaches the list only through the
 * open tasks property, so a subclass can redirect that property to another list.
 */
package app.jobs.queue

import ad.space.event.Event
import ads.config.core.SessionManager2
import app.events.queue.AdException
import app.events.queue.AdObjectFilter
import app.events.queue.EventQueue
import app.log.LogConfig
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

open class NamedTaskQueue(val name: String) : EventQueue() {
    open val tasks = ArrayList<Event>(8)

    override fun size2(): Int {
        return tasks.size
    }

    /**
     * Does nothing while no events are waiting; otherwise, if the filter accepts this queue, calls
     * remove2 with that filter.
     */
    override fun onItemAdded(filter: AdObjectFilter) {
        synchronized(items) {
            if (!isReady()) {
                return
            }
            if (filter.accept(this)) {
                remove2(filter)
            }
        }
    }

    @Throws(AdException::class)
    override fun first(): Event {
        synchronized(tasks) {
            // An empty queue throws AdException rather than returning null; peekNext is the
            // null-returning counterpart.
            if (isEmpty2()) {
                throw AdException()
            }
            return tasks.removeAt(0)
        }
    }

    override fun snapshot(): List<Event> {
        return listAll()
    }

    override fun isReady(): Boolean {
        return !isEmpty2()
    }

    override fun peekNext(): Event? {
        synchronized(tasks) {
            return if (isEmpty2()) null else tasks.first()
        }
    }

    override fun tryHandle(event: Event): Boolean {
        synchronized(tasks) {
            return tasks.remove(event)
        }
    }

    open fun logState() {
        val sessionManager = SessionManager2.getInstance()
        if (sessionManager.isEnabled()) {
            val tasksString = tasks.joinToString(transform = { "(" + it.holder + ")" })
            val decode = decodeText(byteArrayOf(), 54)
            val decode2 = decodeText(byteArrayOf(), 40)
            val tasksSize = tasks.size
            val decode3 = NativeStringDecoder.decodeString(byteArrayOf(), 40)
            LogConfig.createLogger(decode).info(
                "",
                decode2 + tasksSize + decode3 + tasksString + "]"
            )
        }
    }

    fun notifyIfEmptied() {
        if (isReady()) {
            dispatchAll()
        }
    }

    override fun listAll(): List<Event> {
        if (isEmpty2()) {
            return emptyList()
        }
        // Copies under the lock so callers can iterate the result while dispatch or first change
        // the list.
        return synchronized(tasks) { ArrayList(tasks) }
    }

    override fun toString() = name

    override fun dispatch(event: Event) {
        synchronized(tasks) {
            tasks.add(event)
            event.onQueued()
        }
        notifyIfEmptied()
    }
}
