package app.charge.ui.detail

import androidx.lifecycle.ViewModelProvider
import app.ad2.ItemRegistry
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.charge.databinding.ChargeAnimationBinding
import app.charge.ui.base.BindingFragment
import com.huandg.charge.R

/**
 * Fragment displaying a Lottie animation with title and subtitle text.
 */
class ChargeAnimationFragment :
    BindingFragment<ChargeAnimationBinding, AnimationViewModel>() {

    /**
     * Creates the AnimationViewModel shared with parent activity.
     * Uses the requireActivity() scope to share data across fragments.
     *
     * @return AnimationViewModel instance
     */
    override fun createViewModel(): AnimationViewModel {
        val viewModelFactory = AnimationViewModelFactory()
        val viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(AnimationViewModel::class.java)
        return viewModel
    }

    /**
     * Returns the layout resource ID for this fragment's view.
     *
     * @return Layout resource ID
     */
    override fun getLayoutId(): Int = R.layout.weo

    /**
     * Initializes the Lottie animation and text displays.
     * Configures animation playback (speed, repeat count) and sets up title/subtitle text.
     * Shrinks the container for display type 10 when either compact flag is set.
     */
    override fun initData() {
        // Configure the Lottie animation
        val animationView = binding.animationView
        animationView.setAnimation(R.raw.ej7)    // Set animation asset
        animationView.speed = 1.0f              // Set playback speed
        animationView.repeatCount = 1           // Repeat once
        animationView.playAnimation()

        // Display frame information on the UI
        val frameInfo = viewModel.getFrameInfo()
        binding.titleText.text = frameInfo.title         // Display main title
        binding.subtitleText.text = frameInfo.summary   // Display subtitle

        val displayType = viewModel.getFrameInfo().id
        if (displayType == 10) {
            val settingsManager = ItemRegistry.SettingsHelperInstance
            if (settingsManager.getInstance().isCompactMode() ||
                settingsManager.getInstance().isCompactScreen()) {
                val layoutParams = binding.container.layoutParams
                layoutParams.height = 300  // Fixed height in pixels
                binding.container.layoutParams = layoutParams
                binding.container.requestLayout()  // Apply layout changes
            }
        }
    }

    override fun initView() {
    }

    override fun clearViewCache() {
    }
}
