/*
 * Handles update events whose name matches one of two decoded names. Each match runs the same
 * sequence: drop repeats of the event's path, update two stat records, then insert an AdPre row
 * through adDao. Any other name is logged as a warning and nothing is written. The counter lives
 * in hitCounter on this instance, so repeats are only caught within one handler object.
 */
package app.binding.action

import analytics.session.BusEvent
import analytics.session.SettingsStore
import analytics.session.UpdatePackage
import app.cache.migration.AdPre
import app.stats.counter.DatabaseModule
import app.stats.counter.StoreRegistry
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class CacheRequestHandler : BindingAction() {
    // Counts hits per key; a count above 1 means the entry was already handled
    private val hitCounter = HitCounter()

    override fun dispatch(event: BusEvent) {
        val hitName = event.name
        // The cast runs before any name check, so an event that is not an UpdatePackage throws
        // here.
        val entryKey = (event as UpdatePackage).path
        SettingsStore.log(NativeStringDecoder.decode(byteArrayOf(), 14), "$event")
        val clickTimestamp = event.timestamp

        if (hitName == decodeText(byteArrayOf(), 84)) {
            val dedupKey1 = NativeStringDecoder.decode(byteArrayOf(), 212)
            val dedupKey2 = entryKey
            // The branch's own decoded key is paired with the path. The first event for a path
            // gets count 1 and goes on, while later ones return before touching stats or the
            // database.
            val count = hitCounter.increment(dedupKey1, dedupKey2)
            if (count > 1) {
                SettingsStore.logWarn(
                    NativeStringDecoder.decode(byteArrayOf(), 181),
                    TextHelper.joinWithSuffix(byteArrayOf(), 73, StringBuilder(), hitName, ']')
                )
                return
            }
            val item = StoreRegistry.Instance
            // One record is looked up by event.url through getSharedStore and one by event.title
            // through getStore, and both get the same updates.
            val indicators = arrayOf(
                item.getSharedStore(decodeText(byteArrayOf(), 200), event.url),
                item.getStore(NativeStringDecoder.decode(byteArrayOf(), 14), event.title)
            )
            for (stats in indicators) {
                // firstInt counts events, secondInt sums versions and thirdInt keeps the highest
                // version. For example, versions 5 then 3 give firstInt 2, secondInt 8 and
                // thirdInt 5.
                stats.firstInt += 1
                stats.secondInt += event.version
                if (event.version > stats.thirdInt) stats.thirdInt = event.version
                // A firstLong below 1000 counts as unset, so it takes the first timestamp once,
                // while secondLong always takes the latest.
                if (stats.firstLong < 1000L) stats.firstLong = clickTimestamp
                stats.secondLong = clickTimestamp
            }
        } else if (hitName == decodeText(byteArrayOf(), 99)) {
            val dedupKey1 = NativeStringDecoder.decode(byteArrayOf(), 24)
            val dedupKey2 = entryKey
            val count = hitCounter.increment(dedupKey1, dedupKey2)
            if (count > 1) {
                SettingsStore.logWarn(decodeText(byteArrayOf(), 193), NativeStringDecoder.decode(byteArrayOf(), 181) + hitName + "]")
                return
            }
            val item = StoreRegistry.Instance
            val indicators = arrayOf(
                item.getSharedStore(NativeStringDecoder.decode(byteArrayOf(), 28), event.url),
                item.getStore(NativeStringDecoder.decode(byteArrayOf(), 101), event.title)
            )
            for (stats in indicators) {
                stats.firstInt += 1
                stats.secondInt += event.version
                if (event.version > stats.thirdInt) stats.thirdInt = event.version
                if (stats.firstLong < 1000L) stats.firstLong = clickTimestamp
                stats.secondLong = clickTimestamp
            }
        } else {
            SettingsStore.logWarn(
                decodeText(byteArrayOf(), 20),
                TextHelper.joinWithSuffix(byteArrayOf(), 128, StringBuilder(), hitName, ']')
            )
            return
        }
        // Reached only by the two matched branches after the repeat check; event.url fills both
        // adt and adtRaw.
        val record = AdPre()
        record.evName = event.name
        record.adt = event.url
        record.adtRaw = event.url
        record.spaceId = event.title
        record.ecpm = event.version
        record.aid = event.path
        record.createdAt = event.timestamp
        DatabaseModule.Instance.adDao.insert(record)
    }
}
