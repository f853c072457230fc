/*
 * Fragment that builds its screen from the activity-scoped ProgressViewModel's data source. It
 * tracks an info event when the source type has a name in CodeTable and titles the content bar
 * with the delegate's placement. It shows the label only when spanned text exists and loops a
 * Lottie animation when a resource id is given. Finally it asks the data source to show an
 * alternate view into the footer.
 */
package app.ads.reward.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.tracking.events.EventTracker
import app.ui.base2.BaseFragment
import app.databinding.generated.CodeTable
import app.util.action.ValueAction
import ad.lifecycle.SpinAnimations
import app.ui.sort.setup.ProgressViewModel
import app.ui.databinding2.FrameAnimationBinding
import app.util.crypto.text.codec.decodeText
import com.airbnb.lottie.LottieDrawable
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class RewardFragment : BaseFragment<FrameAnimationBinding, ProgressViewModel>(R.layout.zos) {
    var resultCallback: ValueAction<Boolean?>? = null

    override fun createViewModel(): ProgressViewModel {
        // Using the activity as the owner makes every fragment of that activity that asks this way
        // share one ProgressViewModel instance.
        return ViewModelProvider(requireActivity())[ProgressViewModel::class.java]
    }

    override fun initView() {
        val fragmentBinding = binding!!
        SpinAnimations.showAd(fragmentBinding.header, 0)
        val dataSource = viewModel.dataSource!!
        val adType = dataSource.type
        // Types without an entry in namesByCode produce no event.
        CodeTable.namesByCode[adType]
            ?.let {
                EventTracker.trackInfo(
                    NativeStringDecoder.decodeString(byteArrayOf(), 72),
                    mapOf(
                        decodeText(byteArrayOf(), 41) to it,
                        decodeText(byteArrayOf(), 91) to NativeStringDecoder.decodeString(byteArrayOf(), 157)
                    )
                )
            }
        val slot = dataSource.delegate
        val placement = slot.placement
        val animationResId = slot.retries

        val contentBar = binding!!.contentView
        contentBar.setContentVisible(false)
        contentBar.setTitleSize(18f)
        contentBar.setTitle(placement)
        contentBar.setTitleColor(Color.WHITE)
        val spannedText = dataSource.spannedText
        binding!!.label.visibility = if (spannedText == null) View.GONE else View.VISIBLE
        spannedText?.also {
            binding!!.label.text = it.spanned
        }
        // A retries value of -1 skips all animation setup, leaving the view as laid out.
        if (animationResId != -1) {
            binding!!.animation.repeatMode = LottieDrawable.RESTART
            binding!!.animation.repeatCount = LottieDrawable.INFINITE
            binding!!.animation.setAnimation(animationResId)
            binding!!.animation.playAnimation()
            binding!!.animation.addAnimatorListener(AnimatorEndListener(this))
        }
        // The Boolean passed to the completion lambda is ignored.
        dataSource.showAlternate(requireActivity(), binding!!.footer) { _: Boolean -> }
    }

    companion object
}
