package app.ads.reward.ui

import app.ads.reward.data.model.AdSlot
import app.ui.cache.ItemRegistry
import app.ads.reward.ui.CheckoutFragment.Companion.payAndFinish

class CheckoutRefreshAction(
    private val slot: AdSlot, private val fragment: CheckoutFragment
) : () -> Unit {

    override fun invoke() {
        fragment.stateHolder.stop()
        ItemRegistry.findFirstPending()?.apply {
            fragment.payAndFinish(this)
        }
    }
}
