/*
 * Stops the fragment's countdown and, if ItemRegistry still has a pending AdProvider, opens it and
 * closes the activity through payAndFinish; with nothing pending, the page stays with its
 * countdown stopped.
 */
package app.ads.reward.ui

import app.ads.model.AdSlot2
import app.ui.cache.ItemRegistry
import app.ads.reward.ui.CheckoutFragment.Companion.payAndFinish

class CheckoutRefreshAction(
    private val slot: AdSlot2, private val fragment: CheckoutFragment
) : () -> Unit {

    override fun invoke() {
        fragment.stateHolder.stop()
        ItemRegistry.findFirstPending()?.apply {
            fragment.payAndFinish(this)
        }
    }
}
