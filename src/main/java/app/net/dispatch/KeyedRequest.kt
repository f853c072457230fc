/*
 * Delivers each event to a supplied handler and picks its event source from the cache registry.
 * When the session task for the tag yields a builder, the built value names a cache. An empty key
 * then takes that cache's current entry, and any other key takes the queue stored under that key.
 * A missing builder is logged and gives no source.
 */
package app.net.dispatch

import ad.space.event.Event
import app.ads.sdk.core.config.AdResult
import app.cache.sized.TaskRegistry
import app.events.queue.EventQueue
import app.log.LogConfig
import app.logging2.AdLogger
import app.sequence.store.asSessionTask
import app.state.bundle.Action2
import app.util.crypto.xorDecode
import com.x.q.NativeStringDecoder

class KeyedRequest(result: AdResult, val key: String, val handler: Action2<Event>) : BaseRequest(result) {
    override fun deliverOne(event: Event) {
        AdLogger.INSTANCE.debug(AdLogger.create(LogConfig.named(xorDecode(byteArrayOf(), 109))), tag() + xorDecode(byteArrayOf(), 86) + event.label() + NativeStringDecoder.decode(byteArrayOf(), 102))
        // The event is marked handled before the handler runs, so the handler already sees it as
        // handled.
        event.markHandled()
        this.handler.accept(event)
    }

    override fun getSource(): EventQueue? {
        val config = asSessionTask(tag()).builder()
        if (config == null) {
            AdLogger.INSTANCE.warn(AdLogger.create(LogConfig.named(NativeStringDecoder.decode(byteArrayOf(), 1))), tag() + NativeStringDecoder.decode(byteArrayOf(), 48))
            return null
        }
        AdLogger.INSTANCE.info(AdLogger.create(LogConfig.named(NativeStringDecoder.decode(byteArrayOf(), 181))), tag() + NativeStringDecoder.decode(byteArrayOf(), 210) + config.build() + NativeStringDecoder.decode(byteArrayOf(), 237) + this.key + ']')
        // For example, key "" calls resolveEntry(built), and key "a" calls lookupKeyed(built,
        // "a").
        return if (this.key.isEmpty()) TaskRegistry.getFactory().resolveEntry(config.build()) else TaskRegistry.getFactory().lookupKeyed(config.build(), this.key)
    }
}
