/*
 * Turns a bus event into a stored event record plus its property rows, written together through
 * the common DAO. Update-package events are filtered first: names outside two accepted ones are
 * logged and dropped, and a repeat of an already counted path is logged and dropped too. Any
 * failure during the insert is caught and reported through SettingsStore.logError, so dispatch
 * never throws to its caller.
 */
package app.binding.action

import analytics.session.BusEvent
import analytics.session.LogItem
import analytics.session.SettingsStore
import analytics.session.UpdatePackage
import app.stats.counter.DatabaseModule
import app.cache.migration.EventProp
import app.cache.migration.PreEvent
import app.logging2.AdLogger
import app.util.crypto.text.decoder.decodeText
import com.x.q.NativeStringDecoder

class LogRouter : BindingAction() {
    /**
     * The same label goes with every log line and error report this router writes.
     */
    private val tag = NativeStringDecoder.decode(byteArrayOf(), 85)
    /**
     * Each HitCounter cache holds 32 paths, so a path pushed out by newer ones counts from 1 again
     * and passes once more.
     */
    private val counter = HitCounter()
    override fun dispatch(store: BusEvent) {
        // The record is built before filtering so the catch block can name it; its properties are
        // passed separately to insertWithProps.
        val event = PreEvent().apply {
            evName = store.name
            createdAt = store.timestamp
        }
        // Update events pass only for two known names, and only once per path while it is cached.
        if (store is UpdatePackage) {
            val path = store.path
            val name = store.name
            when {
                name == decodeText(byteArrayOf(), 203) -> {
                    // The first call for a path returns 1 and lets the event through; a second
                    // call returns 2, so it is logged and dropped.
                    if (counter.increment(decodeText(byteArrayOf(), 207), path) > 1) {
                        AdLogger.log(
                            SettingsStore,
                            tag,
                            decodeText(byteArrayOf(), 188) + store.name + "]"
                        )
                        return
                    }
                }

                name == NativeStringDecoder.decode(byteArrayOf(), 190) -> {
                    if (counter.increment(decodeText(byteArrayOf(), 122), path) > 1) {
                        AdLogger.log(
                            SettingsStore,
                            tag,
                            decodeText(byteArrayOf(), 74) + store.name + "]"
                        )
                        return
                    }
                }

                else -> {
                    // Update events with any other name are logged and never stored.
                    AdLogger.log(
                        SettingsStore,
                        tag,
                        NativeStringDecoder.decode(byteArrayOf(), 85) + store.name + "]"
                    )
                    return
                }
            }
        }
        // Events that are not update packages skip the filtering and come straight here.
        try {
            DatabaseModule.commonDao.insertWithProps(
                event,
                store.items.map { item ->
                    EventProp().apply {
                        type = item.section.type
                        name = item.name
                        // Each property fills one value field, chosen by its section: VALUE_TWO
                        // sections carry value2 and every other section carries value1.
                        if (item.section == LogItem.TotalSection.VALUE_TWO) {
                            value2 = item.value2
                        } else {
                            value1 = item.value1
                        }
                    }
                },
            )
        } catch (throwable: Throwable) {
            // Catching Throwable covers errors as well as exceptions, and dispatch then returns
            // normally.
            SettingsStore.logError(
                tag,
                decodeText(byteArrayOf(), 94) + event.evName + "]",
                throwable
            )
        }
    }
}
