/*
 * Keeps Events in two lists, index 0 for high priority and index 1 for low, and serves whichever
 * list's head has the greater holder priority. tasks is redirected to the high list, so enqueue
 * and the inherited code that goes through tasks use that list only. size2, tryHandle and listAll
 * span both lists. first and peekNext pick a list through selectQueueIndex, and snapshot and
 * listAll order events with PriorityComparator through SortedLists.
 */
package app.jobs.queue

import ad.space.event.Event
import ads.config.core.SessionManager2
import app.cache.sized.SortedLists
import app.events.queue.AdException
import app.log.LogConfig
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

open class PriorityTaskQueue(name: String) : NamedTaskQueue(name) {

    private val context = PriorityComparator()

    val queues = arrayOf(
        ArrayList<Event>(16), // high
        ArrayList<Event>(0) // low
    )
    /**
     * The queues array itself serves as the monitor for first, peekNext, tryHandle and dispatch.
     */
    val lock: Any = queues

    val lowQueue: ArrayList<Event> get() = queues[1]

    val highQueue: ArrayList<Event> get() = queues[0]

    override val tasks: ArrayList<Event>
        get() = highQueue

    /** The high-priority requests, waiting ahead of the others. */
    fun pending(): ArrayList<Event> = highQueue

    /** The other requests, kept in priority order. */
    fun items(): ArrayList<Event> = lowQueue

    fun all(): List<Event> = listAll()

    /** Offers the queue to the filters waiting on it. */
    fun dispatchNext() = notifyIfEmptied()

    // Index of the queue whose head has the highest priority, or -1 if all queues are empty.
    private fun selectQueueIndex(): Int {
        // The strict comparison means a tie keeps the earlier list: head priorities 4 in the high
        // list and 4 in the low list give index 0, while 3 and 5 give index 1.
        var index = -1
        var bestPriority = Int.MIN_VALUE

        for (i in queues.indices) {
            val top = queues[i].firstOrNull() ?: continue
            val priority = top.holder.priority
            if (priority > bestPriority) {
                bestPriority = priority
                index = i
            }
        }

        return index
    }

    override fun size2(): Int {
        var count = 0
        for (q in queues) {
            count += q.size
        }
        return count
    }

    @Throws(AdException::class)
    override fun first(): Event {
        synchronized(lock) {
            // Checking emptiness first keeps selectQueueIndex from returning -1, which would make
            // the indexing below fail.
            if (isEmpty2()) {
                throw AdException()
            }
            val index = selectQueueIndex()
            return queues[index].removeAt(0)
        }
    }

    override fun snapshot(): List<Event> {
        if (isEmpty2()) {
            return emptyList()
        }
        // Only one head per non-empty list goes in, so the result holds at most two events, placed
        // in comparator order.
        val heads = ArrayList<Event>(queues.size)
        for (q in queues) {
            val head = q.firstOrNull() ?: continue
            SortedLists.insertSorted(heads, head, context)
        }
        return heads
    }

    override fun isReady() = !isEmpty2()

    override fun peekNext(): Event? {
        synchronized(lock) {
            if (isEmpty2()) {
                return null
            }
            val index = selectQueueIndex()
            return queues[index].first()
        }
    }

    override fun tryHandle(event: Event): Boolean {
        synchronized(lock) {
            for (q in queues) {
                if (q.remove(event)) {
                    return true
                }
            }
            return false
        }
    }

    override fun logState() {
        val sessionManager = SessionManager2.getInstance()
        if (sessionManager.isEnabled()) {
            val decode = NativeStringDecoder.decodeString(byteArrayOf(), 5)
            LogConfig.createLogger(decode).info(
                TextHelper.newBuilderWithChar('[').append(name).append(']').toString(),
                decodeText(byteArrayOf(), 235) + size2() + ")"
            )
            // Logs one line per list, giving its index, its size and each event's holder in
            // parentheses.
            for (i in queues.indices) {
                val q = queues[i]
                val s = q.joinToString(transform = { "(" + it.holder + ")" })
                val target = LogConfig.createLogger(decodeText(byteArrayOf(), 106))
                val s1 = decodeText(byteArrayOf(), 55)
                val builder = StringBuilder().append('[').append(i).append(decodeText(byteArrayOf(), 248)).append(q.size)
                target.info(
                    s1,
                    TextHelper.appendDecodedTextChar(byteArrayOf(), 114, builder, s, ']').toString()
                )
            }
        }
    }

    override fun listAll(): List<Event> {
        // Combines the events of every list into one list through SortedLists.mergeAll with the
        // priority comparator.
        return SortedLists.mergeAll(context, *queues)
    }

    override fun dispatch(event: Event) {
        synchronized(lock) {
            enqueue(event)
        }
        // Called after leaving the lock, so any dispatchAll triggered by a non-empty queue runs
        // without holding it.
        notifyIfEmptied()
    }

    /**
     * Open so subclasses can choose the target list; as written it appends to tasks, which is the
     * high list, and dispatch calls it while holding lock.
     */
    open fun enqueue(event: Event) {
        tasks.add(event)
        event.onQueued()
    }
}
