/*
 * Shows a charge result screen that loops a loading animation beside a main animation and counts a
 * size label down from the total to zero. bindAnimation drives it: it reads the total from the
 * activity-scoped ChargeViewModel, passes the animation state to the AnimationViewModel, and
 * starts a ValueAnimator. Each frame of that animator rewrites the progress text, and its end or
 * cancel reports true to the given callback. onToggled sends completion to the callback set by
 * newInstance, which stays unset when the fragment is built any other way.
 */
package app.charge.ui.result

import android.animation.ValueAnimator
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.animation.viewmodel.AnimationViewModel
import app.cache.StorageUtils
import app.charge.ui.databinding.ChargeResultBinding
import app.download.model.ResultCallback
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import common.view.util.ViewUtils
import app.core.charge.ui.BaseMvvmFragment

class ChargeFragment : BaseMvvmFragment<ChargeResultBinding, AnimationViewModel>() {
    /**
     * Only newInstance sets this, so a fragment made through the no-argument constructor (as
     * framework re-creation does) leaves it uninitialized, which onToggled checks before use.
     */
    private lateinit var resultCallback: ResultCallback<Boolean>

    companion object {
        const val ANIMATION_DURATION_MS: Int = 3_000

        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 180)

        fun newInstance(callback: ResultCallback<Boolean>): ChargeFragment {
            val fragment = ChargeFragment()
            fragment.resultCallback = callback
            return fragment
        }
    }

    /**
     * Scoped to the activity, so this fragment and ChargeProgressFragment get the same
     * ChargeViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        )[ChargeViewModel::class.java]
    }

    private fun updateProgressText(sizeStr: String, animator: ValueAnimator) {
        // The animator is built with ofFloat, so a non-null value is a Float; a null value throws
        // rather than leaving the label unchanged.
        val value = (animator.animatedValue
            ?: throw NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 178))) as Float
        // The decoded pattern is filled with the current animated number and the size string
        // formatted in bindAnimation.
        binding.progressText.text = NativeStringDecoder.decodeString(byteArrayOf(), 83).format(value, sizeStr)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    override fun createViewModel(): AnimationViewModel
    {
        return ViewModelProvider(requireActivity())[AnimationViewModel::class.java]
    }

    override fun startLoading(callback: ResultCallback<Boolean>)
    {
        callback.accept(true)
    }

    override fun setupToolbar() {
        viewModel.setLabel(animationViewModel.lastKey)
        ViewUtils.setBackgroundColor(binding.toolbarLayout.container, android.R.color.transparent)
        binding.toolbarLayout.toolbar.apply {
            title = animationViewModel.getFrameInfo().title
            navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.k8c, null)
            setNavigationOnClickListener { view -> this@ChargeFragment.onBackClicked(view) }
        }
    }

    override fun onToggled(complete: Boolean)
    {
        if (::resultCallback.isInitialized)
        {
            resultCallback.accept(complete)
        }
    }

    override fun resetAnimation(callback: ResultCallback<Boolean>)
    {
        binding.loadingAnimation.cancelAnimation()
        binding.animationView.cancelAnimation()
        // Reports success once both animations are stopped, whether or not they were running.
        callback.accept(true)
    }

    override fun bindAnimation(callback: ResultCallback<Boolean>) {
        val total = viewModel.getTotal().value ?: 0L
        // A missing or non-positive total skips both animations and reports completion at once; on
        // this path the callback parameter is not invoked.
        if (total <= 0L) {
            onToggled(true)
            return
        }
        val state = animationViewModel.requireState().getPrimaryRequest()
        val animationView = binding.animationView
        val availableRange = state?.count
        val optimisticInsertCount = state?.middle
        // The same callback goes both to applyAnimation and to the countdown's end listener.
        animationViewModel.applyAnimation(animationView, availableRange, optimisticInsertCount, callback)
        val loadingAnimation = binding.loadingAnimation
        loadingAnimation.setAnimation(R.raw.sp)
        loadingAnimation.speed = 1.0f
        // -1 and 1 match the platform's infinite repeat count and restart mode, so this loops
        // until resetAnimation cancels it.
        loadingAnimation.repeatCount = -1
        loadingAnimation.repeatMode = 1
        loadingAnimation.playAnimation()
        val sizeInReadableFormat = toReadableSize(total)

        StorageUtils.formatSize(total).apply {
            val valueAnimator = ValueAnimator.ofFloat()
            valueAnimator.duration = ANIMATION_DURATION_MS.toLong()
            // Runs from the scaled size down to zero; a total of 2048 bytes starts the label at
            // 2.0 and ends at 0.0 after three seconds.
            valueAnimator.setFloatValues(sizeInReadableFormat,.0f)
            valueAnimator.addUpdateListener { updateProgressText(this@apply, it) }
            valueAnimator.addListener(AnimatorEndListener(callback))
            valueAnimator.start()
        }
    }

    // Scales a byte count down by 1024 per unit step for the animated size label.
    private fun toReadableSize(sizeInBytes: Long): Float {
        // Each cut-off is 1000 times a power of 1024, so below the top branch the result stays
        // under 1000: 1023999 bytes gives about 999.999, and 1024000 gives 0.9765625.
        return if (sizeInBytes < 1000) {
            sizeInBytes.toFloat()
        } else if (sizeInBytes < 1024000) {
            sizeInBytes / 1024.0f
        } else if (sizeInBytes < 1048576000) {
            sizeInBytes / 1024.0f / 1024.0f
        } else if (sizeInBytes < 1073741824000) {
            sizeInBytes / 1024.0f / 1024.0f / 1024.0f
        } else {
            sizeInBytes / 1024.0f / 1024.0f / 1024.0f / 1024.0f
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.rli
    }

    override fun initData() {

    }

    /**
     * Ending and cancelling both report true, so the caller hears the countdown is over however it
     * stopped.
     */
    private class AnimatorEndListener(private val callback: ResultCallback<Boolean>) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {

        }

        override fun onAnimationEnd(animation: android.animation.Animator) {
            callback.accept(true)
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {
            callback.accept(true)
        }

        override fun onAnimationRepeat(animation: android.animation.Animator) {

        }
    }
}
