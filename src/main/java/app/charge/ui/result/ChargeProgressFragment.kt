/*
 * Extends the onboarding animation screen: it logs an analytics event with the animation key and
 * frame title each time completion is toggled, and shows a fixed status message when nothing has
 * been charged.
 */
package app.charge.ui.result

import androidx.lifecycle.ViewModelProvider
import analytics.events.AnalyticsEvents
import app.charge.databinding.ChargeProgressBinding
import app.device.ResourceHelper
import app.download.model.ResultCallback
import com.huandg.charge.R
import app.security.crypto.strings.codec.impl.StringCipher
import app.charge.feature.animation.clean.onboarding.OnboardingFragment

class ChargeProgressFragment : OnboardingFragment() {
    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 120)

        fun newInstance(callback: ResultCallback<Boolean>): ChargeProgressFragment {
            val fragment = ChargeProgressFragment()
            // The callback field comes from the base class and may stay null, which the safe call
            // in onToggled tolerates.
            fragment.callback = callback
            return fragment
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        )[ChargeViewModel::class.java]
    }

    override fun onToggled(complete: Boolean) {
        AnalyticsEvents.sendEventPair09(animationViewModel.lastKey, animationViewModel.getFrameInfo().title)
        callback?.accept(complete)
    }

    override fun bindAnimation(callback: ResultCallback<Boolean>) {
        // The message is set before super.bindAnimation runs; the cast assumes the base class
        // inflated a ChargeProgressBinding.
        if( viewModel.getTotalCharged() == 0L) {
            (binding as ChargeProgressBinding).apply {
                statusText.setText(ResourceHelper.getText3(R.string.ze8))
            }
        }
        super.bindAnimation(callback)
    }

    override fun onViewCreated() {

    }
}
