/*
 * Splash screen that shows the dataSource placement on a gauge view. When retries is not -1, it
 * loops an animation whose first repeat reports completion through onEnd. It reads the
 * activity-scoped ProgressViewModel, whose dataSource must be set by first resume.
 */
package app.ui.guide.splash

import android.animation.ValueAnimator
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.LayoutFragment as BaseFragment
import app.base.ui.viewmodel.BaseViewModel
import app.tracking.events.EventTracker
import app.util.action.ValueAction
import app.ui.databinding2.LottieBinding
import app.ui.sort.setup.ProgressViewModel
import app.text.crypto.codec.decode.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class SplashFragment : BaseFragment(R.layout.tb1) {
    /**
     * Set by the host; AnimationEndListener calls it once and then sets it to null.
     */
    var onEnd: ValueAction<Boolean>? = null
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity())[ProgressViewModel::class.java]
    }

    override fun initView() {
        EventTracker.trackDebug(
            NativeStringDecoder.decodeString(byteArrayOf(), 8),
            mapOf(
                decodeText(byteArrayOf(), 119) to NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    221,
                ),
                NativeStringDecoder.decodeString(byteArrayOf(), 222) to NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    35,
                ),
            ),
        )
    }

    override fun onFirstResume() {
        val binding = binding as LottieBinding
        val adConfig = (viewModel as ProgressViewModel).dataSource!!.delegate
        binding.gaugeView.apply {
            setContentVisible(false)
            setTitleSize(18f)
            setTitle(adConfig.placement)
            // -1 is opaque white as an ARGB int.
            setTitleColor(-1)
        }
        // With retries at -1, no animation plays and this fragment never calls onEnd.
        if (adConfig.retries != -1) {
            binding.animationView.apply {
                repeatMode = ValueAnimator.RESTART
                // Looping makes onAnimationRepeat fire at the end of each pass, which the listener
                // uses as the completion signal.
                repeatCount = ValueAnimator.INFINITE
                setAnimation(adConfig.retries)
                playAnimation()
                addAnimatorListener(AnimationEndListener(this@SplashFragment))
            }
        }
    }

    companion object
}
