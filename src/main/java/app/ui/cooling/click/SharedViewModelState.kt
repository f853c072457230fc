/*
 * Shows a title bar with a black title and back icon, titled by the placement of the ad slot held
 * by the activity-scoped view model. After logging a debug event, it reads that slot through a
 * ChargePromoProvider cast.
 */
package app.ui.cooling.click

import ad.lifecycle.AdFrequencyGate
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.ads.slot.ChargePromoProvider
import app.tracking.events.EventTracker
import app.ui.base2.BaseFragment
import app.ui.databinding2.LottieHolderBinding
import app.ui.sort.setup.ProgressViewModel
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class SharedViewModelState :
    BaseFragment<LottieHolderBinding,ProgressViewModel>(R.layout.uug) {

    override fun createViewModel() =
        ViewModelProvider(requireActivity())[ProgressViewModel::class.java]

    override fun initView() {
        EventTracker.trackDebug(
            decodeText(byteArrayOf(), 54),
            mapOf(
                decodeText(byteArrayOf(), 66) to decodeText(byteArrayOf(), 134),
                decodeText(byteArrayOf(), 99) to NativeStringDecoder.decodeString(byteArrayOf(), 92)
            )
        )
        // Throws if the shared data source is null or is not a ChargePromoProvider.
        val provider = viewModel.dataSource!! as ChargePromoProvider
        val adSlot = provider.delegate
        binding.contentView.apply {
            setTitleColor(Color.BLACK)
            setTitle(adSlot.placement)
            setTitleSize(18f)
            setBackIconColor(Color.BLACK)
            setOnBackClick {
                // Closing goes through AdFrequencyGate.runTracked, as on the list screen.
                AdFrequencyGate.runTracked { requireActivity().finish() }
            }
        }
    }
}
