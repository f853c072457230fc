/*
 * Callable that resets the shared ProgressViewModel's state, then finishes the fragment's host
 * activity.
 */
package app.ads.reward.ui

import app.ui.sort.setup.ProgressViewModel

class FinishActivityAction(val fragment:ChargeFragment):()->Unit{
    override fun invoke() {
        (fragment.viewModel as ProgressViewModel).resetState()
        fragment.requireActivity().finish()
    }

}
