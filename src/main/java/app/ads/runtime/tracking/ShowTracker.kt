package app.ads.runtime.tracking

import ad.space.AdState
import ad.space.EventBuilder
import ads.config.core.AdSession
import app.ads.sdk.core.config.AdResult
import app.ads.sdk.core.config.loader.AdLoader
import app.ads.stats.ShowRecord
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** Counts the shows started per placement and kind, and the states the shown ads report per placement. */
class ShowTracker private constructor() {
    private val counts = ConcurrentHashMap<Any, AtomicInteger>()

    private fun count(key: Any) {
        counts.getOrPut(key) { AtomicInteger() }.incrementAndGet()
    }

    fun record(record: ShowRecord) = count(record)

    fun trackState(
        event: EventBuilder, task: AdResult, state: AdState, aid: String, extra: Any?, ad: AdLoader,
        session: AdSession, detail: String
    ) = count(event.placementId() to state)

    companion object {
        private val instance = ShowTracker()

        @JvmStatic
        fun getInstance(): ShowTracker = instance
    }
}
