/*
 * Receives CountdownTimer events for the fragment's bottom button. Each tick rewrites the button
 * text with the remaining count, and completion reports success and leaves through payAndFinish
 * with the item captured at setup.
 */
package app.ads.reward.ui

import ad.lifecycle.CountdownTimer
import app.ads.model.SpanStyleInfo
import app.ui.callback.action.AdProvider
import app.ui.databinding2.CardDetailBinding
import app.ads.reward.ui.CheckoutFragment.Companion.payAndFinish

class CountdownCallback(
    private val binding: CardDetailBinding,
    private val item: SpanStyleInfo,
    private val fragment: CheckoutFragment, private val detail: AdProvider
) : CountdownTimer.Listener {

    override fun onTick(remaining: Long) {
        // For example, color text "Go" with remaining 2 gives "Go(2)".
        binding.title.text = "${item.color}($remaining)"
    }

    override fun onComplete() {
        fragment.run {
            // Re-reads dataSource from the shared view model and throws if it has since been
            // cleared.
            reportStatus(viewModel.dataSource!!.type, true)
            payAndFinish(detail)
        }
    }

    /**
     * Errors are ignored, so the button keeps its last text and the page stays open.
     */
    override fun onError(throwable: Throwable) {}
}
