/*
 * Runs as a no-argument action for a CheckoutFragment. It stops the fragment's state holder, then
 * decides whether to show an ad: the data source's type must have a stage and SettingsStore must
 * report enabled. It logs that decision, then either pushes true into the loading flag or finishes
 * the hosting activity.
 */
package app.ads.reward.ui

import app.common.base.context.Logger2 as Logger
import ad.lifecycle.SettingsStore
import app.ui.sort.setup.ProgressViewModel
import app.util.crypto.text.codec.decodeText
import app.text.builder.TextHelper

class DismissOnFailure(val owner: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        val fragment = owner
        fragment.stateHolder.stop()
        val progressViewModel: ProgressViewModel? =
            fragment.viewModel as ProgressViewModel?
        val source = progressViewModel!!.dataSource!!
        val adType = source.type
        val hasSlot = progressViewModel.stages.contains(adType)
        // The setting is only consulted when the ad type has a stage
        val shouldShowAd = hasSlot && SettingsStore.isEnabled()
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 184, builder, shouldShowAd)
        Logger.logError(
            builder.append(decodeText(byteArrayOf(), 234))
                .append(SettingsStore.isEnabled())
                .toString()
        )
        if (shouldShowAd) {
            // When loadingFlag is null, nothing happens and the activity stays open.
            fragment.loadingFlag?.accept(true)
        } else {
            fragment.requireActivity().finish()
        }
    }
}
