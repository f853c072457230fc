/*
 * Wraps an ad loader and its result as an Event that never expires, whose lifecycle calls do
 * nothing and whose state is always MESSAGE.
 */
package app.sdk.core.chain.state

import app.ads.sdk.core.config.AdResult
import app.ads.sdk.core.config.loader.AdLoader
import app.core.ads.api.flow.task.Event

class AdBase(
    val loader: AdLoader,
    override val handler: AdResult,
    private val id: String,
    val priority: Int
) : Event {

    override var isCancelled: Boolean = false

    override fun isExpired(): Boolean = false
    override fun setMessage(message: String) {}
    override fun finish() {}
    override fun begin() {}
    /**
     * This stays the same whatever isCancelled or listener hold.
     */
    override val state: Event.State get() = Event.State.MESSAGE
    override var listener: Event.Mode = Event.Mode.DEFAULT
    override fun getId(): String = id
    override fun getParentKeyAlias(): AdLoader = loader

}
