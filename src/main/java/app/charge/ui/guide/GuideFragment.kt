/*
 * A screen that shows an animation under a transparent toolbar, titled from the view model's frame
 * info, whose back button hands off to the activity. The view model is taken from the activity, so
 * its state is shared with that activity's other fragments. bindAnimation sends an analytics event
 * and applies the primary request's count and start to the animation view. It shows a child
 * fragment only when a current page exists, and it plays once at the last position. Busy changes
 * are forwarded to the callback given to newInstance.
 */
package app.charge.ui.guide

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.download.model.ResultCallback
import app.res.about.FragmentNavigator
import analytics.events.AnalyticsEvents
import app.charge.databinding.GuideBinding
import app.core.charge.ui.BaseMvvmFragment
import app.animation.viewmodel.AnimationViewModel
import app.charge.ui.screen.viewmodel.action.ChargeActionListener
import app.util.crypto.text.codec.decodeText
import com.huandg.charge.R
import common.view.util.ViewUtils

class GuideFragment : BaseMvvmFragment<GuideBinding, AnimationViewModel>() {
    /**
     * Assigned only in newInstance; if the fragment is built another way it stays null and
     * onToggled does nothing.
     */
    private var resultCallback: ResultCallback<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.nds

    override fun initData() { }

    /**
     * Reports success at once without touching the animation view.
     */
    override fun resetAnimation(callback: ResultCallback<Boolean>) {
        callback.accept(true)
    }

    /**
     * Scoped to requireActivity(), so it must not be called before the fragment is attached.
     */
    override fun createViewModel(): AnimationViewModel =
        ViewModelProvider(requireActivity())[AnimationViewModel::class.java]

    override fun setupToolbar() {
        ViewUtils.applyBackgroundColor(
            binding.titleBar.titleLayout,
            android.R.color.transparent
        )

        binding.titleBar.toolbar.run {
            title = viewModel.getFrameInfo().title
            navigationIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.k8c,
                null
            )
            setNavigationOnClickListener {
                onBackClicked()
            }
        }
    }

    override fun onToggled(busy: Boolean) {
        resultCallback?.accept(busy)
    }

    override fun bindAnimation(callback: ResultCallback<Boolean>) {
        AnalyticsEvents.sendEventPair02(
            viewModel.lastKey,
            viewModel
                .getFrameInfo()
                .title
        )

        viewModel.requireState()
            .getPrimaryRequest().let {
                // getPrimaryRequest may return null, in which case count and start both reach
                // applyAnimation as null.
                viewModel.applyAnimation(
                    binding.animationView,
                    it?.count,
                    it?.start,
                    callback
                )
            }

        if (viewModel.getCurrentPage() != null) {
            binding.fragmentContainer.visibility = View.VISIBLE
            FragmentNavigator.showFragment(
                childFragmentManager,
                ChargeActionListener(),
                R.id.myb
            )
        } else {
            binding.fragmentContainer.visibility = View.GONE
        }

        // Play the animation once the last position has been reached.
        viewModel.runWithCurrentState { total, position, _ ->
            if (position >= total - 1) {
                // For example, with total 5 this fires at position 4 or above, and with total 0
                // the bound is -1.
                viewModel.playOnce(binding.animationView, callback)
            }
        }
    }

    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    override fun startLoading(callback: ResultCallback<Boolean>) {
        callback.accept(true)
    }

    companion object {
        /**
         * Exposes tag to Java as a static field rather than through a getter.
         */
        @JvmField
        val tag: String = decodeText(byteArrayOf(), 202)

        fun newInstance(callback: ResultCallback<Boolean>) = GuideFragment().also {
            it.resultCallback = callback
        }
    }
}
