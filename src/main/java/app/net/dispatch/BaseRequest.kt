/*
 * Resolves the event source only when the session task for this request's tag yields a builder;
 * otherwise there is no source.
 */
package app.net.dispatch

import app.ads.sdk.core.config.AdResult
import app.dispatch.queue.AbstractSingleNotifier
import app.events.queue.EventQueue
import app.sequence.store.asSessionTask

abstract class BaseRequest(result: AdResult) : AbstractSingleNotifier(result) {
    override fun getSource(): EventQueue? {
        val config = asSessionTask(tag()).builder()
        // With no builder, the parent's source is never consulted.
        if (config == null) return null
        config.build()
        return super.getSource()
    }
}
