/*
 * Hosts an animation screen that shares one AnimationViewModel with its host activity. It clears
 * the toolbar's navigation icon and titles it from the view model's frame info. It then plays the
 * primary request's animation on the binding's animation view. Reset and loading steps finish at
 * once with true. A toggle sends an analytics event, then passes the result on to the callback
 * that newInstance stored.
 */
package app.charge.feature.animation.clean.onboarding

import androidx.lifecycle.ViewModelProvider
import app.download.model.ResultCallback
import analytics.events.AnalyticsEvents
import app.core.charge.ui.BaseMvvmFragment
import app.animation.viewmodel.AnimationViewModel
import app.charge.databinding.ChargeProgressBinding
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import common.view.util.ViewUtils

open class OnboardingFragment : BaseMvvmFragment<ChargeProgressBinding, AnimationViewModel>() {

    /**
     * Only newInstance sets this; a fragment built otherwise stays null, so onToggled passes
     * nothing on.
     */
    var callback: ResultCallback<Boolean>? = null

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 22)

        fun newInstance(callback: ResultCallback<Boolean>): OnboardingFragment {
            val fragment = OnboardingFragment()
            fragment.callback = callback
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.e1e

    /**
     * Scoped to the activity, so fragments in that activity get the same instance and state.
     */
    override fun createViewModel(): AnimationViewModel =
        ViewModelProvider(requireActivity()).get(AnimationViewModel::class.java)

    override fun initData() = Unit

    override fun setupToolbar() {
        val decor = binding.contentView.container
        ViewUtils.applyBackgroundColor(decor, android.R.color.transparent)
        val toolbar = binding.contentView.toolbar
        toolbar.setTitle(viewModel.getFrameInfo().title)
        toolbar.navigationIcon = null
    }

    /**
     * Nothing to reset; the caller is told at once that the step succeeded.
     */
    override fun resetAnimation(callback: ResultCallback<Boolean>) {
        callback.accept(true)
    }

    override fun onToggled(result: Boolean) {
        // The event goes out before the callback, so it is logged even if no callback is set.
        AnalyticsEvents.sendEventPair09(viewModel.lastKey, viewModel.getFrameInfo().title)
        callback?.accept(result)
    }

    override fun startLoading(callback: ResultCallback<Boolean>) {
        callback.accept(true)
    }

    override fun bindAnimation(callback: ResultCallback<Boolean>) {
        val state = viewModel.requireState()
        // The request may be null, and then its start is passed as null too.
        val itinerary = state.getPrimaryRequest()
        viewModel.playAnimation(
            binding.animationView,
            itinerary,
            itinerary?.start,
            callback
        )
    }
}
