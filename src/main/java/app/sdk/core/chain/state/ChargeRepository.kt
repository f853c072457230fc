/*
 * Pairs an event with the state it was reported under.
 */
package app.sdk.core.chain.state

import app.core.ads.api.flow.task.Event

class ChargeRepository(
    val event: Event,
    val state: Event.State
)
