package app.ui.callback.action

import app.ads.model.AdSlot2

/** A reward-hub slot: the type it is registered under and the slot it shows. */
interface TypedAction {
    val type: Int
    val delegate: AdSlot2
}
