/*
 * Keeps a running count and first/last timestamps per event name in the settings store. It reads
 * the JSON saved under a key built from event.name, loads it into PageStats, updates it and writes
 * it back. A missing, empty or unreadable value starts from zero.
 */
package app.binding.action

import analytics.session.BusEvent
import analytics.session.SettingsStore
import app.logging2.AdLogger
import app.storage.KvStore2
import app.stats.counter.DatabaseModule
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.google.gson.JsonParser

class CacheWriteHandler : BindingAction() {
    /**
     * The getter reads DatabaseModule.Instance.settings again on every access.
     */
    private val store: KvStore2
        get() = DatabaseModule.Instance.settings

    override fun dispatch(event: BusEvent) {
        val pageKey = TextHelper.join(byteArrayOf(), 40, StringBuilder(), event.name)
        val existingRaw = store.getString(pageKey)
        val stats = PageStats()
        try {
            if (!existingRaw.isNullOrEmpty()) {
                val parsed = JsonParser.parseString(existingRaw)
                if (parsed != null) stats.parse(parsed)
            }
        } catch (_: Throwable) {}
        stats.count += 1
        val ts = event.timestamp
        // A firstSeen below 1000 counts as unset: a fresh 0 takes this timestamp, and later events
        // only move lastSeen.
        if (stats.firstSeen < 1000L) stats.firstSeen = ts
        stats.lastSeen = ts
        try {
            val saved = stats.toJsonString()
            store.putString(pageKey, saved)
            SettingsStore.log(pageKey, saved)
        } catch (e: Throwable) {
            val logger = SettingsStore
            logger.logError(
                decodeText(byteArrayOf(), 164),
                TextHelper.joinWithSuffix(byteArrayOf(), 43, StringBuilder(), pageKey, ']'),
                e
            )
        }
    }
}
