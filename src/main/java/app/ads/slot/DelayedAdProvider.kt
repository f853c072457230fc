package app.ads.slot

import app.ads.model.AdSlot2
import app.ui.callback.action.AdProvider
import com.huandg.charge.R

/** The reward hub's slot of type 4, which the hub registers; nothing in the code gives it more than its slot. */
class DelayedAdProvider : AdProvider() {
    override val type = 4

    override val delegate: AdSlot2
        get() = AdSlot2(R.drawable.slot_4, 4)
}
