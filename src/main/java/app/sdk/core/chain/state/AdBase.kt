package app.sdk.core.chain.state

import app.ads.sdk.core.config.AdResult
import app.ads.sdk.core.config.loader.AdLoader
import app.sdk.core.ads.event.model.Event

class AdBase(
    override val loader: AdLoader,
    override val result: AdResult,
    override val id: String,
    val priority: Int
) : Event {

    override var isActive: Boolean = false

    override fun isExpired(): Boolean = false
    override fun setMessage(message: String) {}
    override fun finish() {}
    override fun begin() {}
    override val state: Event.State get() = Event.State.MESSAGE
    override val kind: Event.Kind get() = Event.Kind.DEFAULT

}
