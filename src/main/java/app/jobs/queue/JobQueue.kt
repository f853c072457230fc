/*
 * Keeps events in a comparator-ordered queue built on PriorityTaskQueue, trims overflow as each
 * event arrives, and publishes whether the queue is at or above its threshold. enqueue sends
 * HIGH-priority events into pending() and all others into items(), then applies the depth,
 * maxQueued and threshold limits. Each limit check hands the list to processGroup or collectGroup,
 * which remove a tail group, log it and report whether the new event was cut. An event that
 * survives goes to complete, which finishes it and calls dispatchNext. first, tryHandle and
 * dispatch refresh the state flow after the superclass call.
 */
package app.jobs.queue

import ad.space.event.Event
import ads.config.core.SessionManager2
import app.cache.sized.SortedLists
import app.cache.sized.TaskRegistry
import app.events.queue.AdException
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

open class JobQueue(s: String, maxDepth: Int, threshold: Int, batchSize: Int = 0) :
    PriorityTaskQueue(s) {

    /**
     * Zero or below turns off the cap on scope-enabled items in enqueue.
     */
    var maxQueued = 0

    val maxDepth: Int = maxDepth
    var threshold: Int = threshold
    var batchSize: Int = batchSize

    /**
     * Lazy, so the first value is computed on first use; after that the value changes only through
     * updateState.
     */
    private val stateFlow: MutableStateFlow<Boolean> by lazy { MutableStateFlow(isOverThreshold()) }


    private val comparator = PriorityComparator()

    private val logger = TaskRegistry.INSTANCE.getHelper().withSubTag(decodeText(byteArrayOf(), 35))
        .getWriter(decodeText(byteArrayOf(), 171) + s)

    private val buffer = PriorityBuffer(comparator)


    /**
     * Trims list at index i and returns only whether the new event was among the removed entries.
     */
    private fun processGroup(list: ArrayList<Event>, s: String, i: Int, event: Event): Boolean {
        return collectGroup(list, s, i, event).second
    }

    private fun updateState() {
        stateFlow.tryEmit(isOverThreshold())
    }



    /**
     * Returns the group removed from list at index i and whether event is in it; an empty group
     * gives false and logs nothing.
     */
    private fun collectGroup(
        list: ArrayList<Event>,
        s: String,
        i: Int,
        event: Event,
    ): Pair<List<Event>, Boolean> {
        val group = SortedLists.removeFrom(list, i)
        if (group.isEmpty()) {
            return Pair(group, false)
        }

        var reference = ""
        // Reads the first remaining entry for the log line; any exception, such as first() on a
        // list left empty, is ignored and reference stays empty.
        try {
            val firstEvent = list.first()
            reference = decodeText(byteArrayOf(), 85) + firstEvent.id + decodeText(byteArrayOf(), 121) + firstEvent.scope
        } catch (_: Exception) {
        }

        val builder = StringBuilder()
        TextHelper.appendText(byteArrayOf(), 125, builder, s)
        TextHelper.appendNumber(byteArrayOf(), 92, builder, i)
        val builder1 = builder.append(NativeStringDecoder.decode(byteArrayOf(), 220)).append(group.size)
        logger.info(TextHelper.closeWithText(byteArrayOf(), 33, builder1, reference, ']'))

        // Log scopes of removed items when enabled
        if (SessionManager2.instance.isEnabled) {
            group.forEach { item ->
                val builder2 = StringBuilder()
                TextHelper.appendText(byteArrayOf(), 40, builder2, s)
                logger.warn(builder2.append(decodeText(byteArrayOf(), 117)).append(item.scope).toString())
            }
        }

        // Mark matches and check if the current event is among the removed items
        SortedLists.markMatches(group, event)

        if (group.contains(event)) {
            return Pair(group, true)
        }

        return Pair(group, false)
    }


    fun getBuffer(): PriorityBuffer {
        return buffer
    }

    open fun getLimit(): Int {
        return threshold
    }

    @Throws(AdException::class)
    override fun first(): Event {
        return super.first().also { updateState() }
    }

    /**
     * True once the size of items() reaches threshold, e.g. 5 items with threshold 5.
     */
    open fun isOverThreshold(): Boolean {
        return items().size >= threshold
    }

    open fun observeOverThreshold(): Flow<Boolean> {
        return stateFlow
    }



    /**
     * The event is finished first, and only then is the next one dispatched.
     */
    open fun complete(event: Event) {
        event.finish()
        this.dispatchNext()
    }

    /**
     * The superclass result is kept and returned unchanged, with the flow refreshed in between.
     */
    override fun tryHandle(event: Event): Boolean {
        val tryHandle: Boolean = super.tryHandle(event)
        updateState()
        return tryHandle
    }

    override fun dispatch(event: Event) {
        super.dispatch(event)
        updateState()
    }

    override fun enqueue(event: Event) {

      val opted = event.scope.isEnabled;
        // HIGH events go to pending() and skip the depth, maxQueued and threshold checks further
        // down.
        if (event.priority == Event.Priority.HIGH) {


            SortedLists.insertSorted(
                pending(), event, comparator
            )

            // When pending() grows past batchSize, scope-enabled entries are first purged from
            // items() and given a status, then pending() is trimmed at batchSize.
            if (batchSize > 0 && pending().size > batchSize) {

                val it = items().iterator()
                logger.warn(decodeText(byteArrayOf(), 254))
                while (it.hasNext()) {
                    val next = it.next()
                    if (next.scope.isEnabled) {
                        logger.warn(decodeText(byteArrayOf(), 108) + next.scope)
                        it.remove()
                        next.setStatus(NativeStringDecoder.decode(byteArrayOf(), 114))
                    }
                }


                // If the new event was trimmed out, it is not completed.
                if (processGroup(pending(), NativeStringDecoder.decode(byteArrayOf(), 241), batchSize, event)) {
                    return
                }
            }


            complete(event)
            return
        }



        // Finds the event's position in items() by comparator; a negative search result is
        // inverted, e.g. -3 becomes insertion point 2.
        val pos = SortedLists.binarySearch(items(), event, comparator)
        var pos1 = pos;
        // A negative result holds the inverted insertion point
        if (pos < 0) {
            val inv = pos1.inv()
            pos1 = inv
        }


        val logical_size = items().size;
        // With items() deeper than maxDepth, a scope-enabled event whose position lies past
        // maxDepth is never inserted: it gets a status, items() is trimmed at threshold and the
        // next event is dispatched.
        if (logical_size > maxDepth && opted && pos1 > maxDepth) {
            event.setStatus(NativeStringDecoder.decode(byteArrayOf(), 220))
            SortedLists.removeFrom(items(), threshold)
            dispatchNext()
            return
        }

        // Positions at or beyond all().size append to the end instead of inserting at an index.
        val totalCount = all().size
        if (pos1 >= totalCount) {
            items().add(event)
        } else {
            items().add(pos1, event)
        }



        // Collects scope-enabled entries in items() order; extra ones are removed only when their
        // count exceeds maxQueued, so other entries do not count toward this cap.
        if (maxQueued > 0 && items().size > maxQueued) {
            var optedItems = ArrayList<Event>();
            val next = items().iterator()
            while (next.hasNext()) {
                val next2 = next.next()
                if (next2.scope.isEnabled) {
                    optedItems.add(next2)
                }
            }

            if (optedItems.size > maxQueued) {
                val sb = StringBuilder()
                sb.append(NativeStringDecoder.decode(byteArrayOf(), 244))
                sb.append(items().size)
                sb.append(decodeText(byteArrayOf(), 161))
                sb.append(optedItems.size)
                sb.append(NativeStringDecoder.decode(byteArrayOf(), 26))
                logger.warn(TextHelper.closeWithNumber(sb, maxQueued, ']'))

                // Trims optedItems at maxQueued, then deletes the removed entries from items() as
                // well, because optedItems is a separate list.
                val collectGroup = collectGroup(
                    optedItems,
                    NativeStringDecoder.decode(byteArrayOf(), 17),
                    maxQueued,
                    event
                )
                val first = collectGroup.first
                if (!first.isEmpty()) {
                    val it2 = items().iterator()
                    while (it2.hasNext()) {
                        if (first.contains(it2.next())) {
                            it2.remove()
                        }
                    }
                }
                // If the new event was among the removed entries, it is not completed.
                if (collectGroup.second) {
                    return
                }
            }
        }


        // Final trim of items() at threshold, skipped when threshold is zero or below.
        if (threshold > 0 && items().size > threshold) {
            if (processGroup(items(), NativeStringDecoder.decode(byteArrayOf(), 65), threshold, event)) {
                return
            }
        }

        // Reached only when no trim removed the event.
        this.complete(event)
    }

    @Deprecated("no need")
    open fun isNull(event: Event?): Boolean {
        return event == null
    }


    /**
     * Holds events sorted by comparator and keeps at most capacity entries; every method locks on
     * the buffer instance.
     */
    class PriorityBuffer(val comparator: java.util.Comparator<Event?>) {
        private val capacity = 1
        private val items: ArrayList<Event?> = ArrayList<Event?>(4)
        /**
         * Returns true when the insert leaves nothing to trim; otherwise the overflow past
         * capacity is removed, marked against event, and false is returned even if event itself
         * stayed.
         */
        fun offer(event: Event): Boolean {
            synchronized(this) {
                SortedLists.insertSorted(items, event, comparator)
                val toRemove = SortedLists.removeFrom(items, capacity)
                if (toRemove.isEmpty()) {
                    return true
                }
                SortedLists.markMatches(toRemove, event)
                return false
            }
        }

        /**
         * Leaves the head in place, returning null for an empty buffer or a done head.
         */
        fun peek(): Event? {
            synchronized(this) {
                val head = items.firstOrNull()
                if (head == null || head.isDone) {
                    return null
                }
                return head
            }
        }

        /**
         * Removes the head even when it is done and then returns null, so a done entry is dropped
         * on the first poll.
         */
        fun poll(): Event? {
            synchronized(this) {
                if (items.isEmpty()) return null
                val event = items.removeAt(0)
                if (event!!.isDone) {
                    return null
                }
                return event
            }
        }

        fun remove(event: Event): Boolean {
            synchronized(this) {
                return items.remove(event)
            }
        }


    }
}
