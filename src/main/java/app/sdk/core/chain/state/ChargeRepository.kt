package app.sdk.core.chain.state

import app.sdk.core.ads.event.model.Event

class ChargeRepository(
    val event: Event,
    val state: Event.State
)
