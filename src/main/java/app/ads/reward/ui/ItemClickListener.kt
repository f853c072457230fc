/*
 * Click handler that first reports the item's type with false to the presenter. It then runs a
 * CheckoutRefreshAction through AdFrequencyGate.runTracked. The status report always precedes the
 * gated refresh.
 */
package app.ads.reward.ui

import ad.lifecycle.AdFrequencyGate
import android.view.View
import app.ads.model.AdSlot2
import app.ui.callback.action.AdProvider

/**
 * 条目点击：上报状态，并通过 AdFrequencyGate 执行刷新动作。
 */
class ItemClickListener(
    val presenter: CheckoutFragment,
    val item: AdProvider,
    val lifecycleOwner: AdSlot2,
) : View.OnClickListener {
    override fun onClick(v: View) {
        presenter.reportStatus(item.type, false)
        AdFrequencyGate.runTracked(
            CheckoutRefreshAction(lifecycleOwner, presenter)
        )
    }
}
