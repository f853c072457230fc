/*
 * Deferred click callback that opens the ad screen for the item's type.
 */
package app.charge.adapter

import app.ui.callback.action.AdProvider
import app.ui.databinding2.LottieTextBinding

class ItemClickAction(private val item: AdProvider, private val holder: LottieTextBinding) : Function0<Unit> {
    override fun invoke() {
        // Uses the bound titleText view's context to launch.
        item.openAdScreen(holder.titleText.context, item.type)
    }
}
