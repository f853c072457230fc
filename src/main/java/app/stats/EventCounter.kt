package app.stats

import app.counter.CounterStore

/** Named event counts for the pages that report an event only a few times; the counts are kept by [CounterStore]. */
class EventCounter private constructor() {

    fun getCount(name: String): Int = CounterStore.readPersisted(name)

    fun record(name: String) {
        CounterStore.advanceCounter(name)
    }

    companion object {
        val instance: EventCounter by lazy { EventCounter() }
    }
}
