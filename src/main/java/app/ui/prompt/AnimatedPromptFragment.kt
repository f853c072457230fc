/*
 * Shows an animation prompt that shares the activity-scoped AnimationViewModel with other
 * fragments of the same activity. setupToolbar makes the title bar transparent, takes its title
 * from the view model's frame info and hands back navigation to the activity. bindAnimation logs
 * an analytics event and starts the animation from the primary request. It also shows a child
 * ChargeActionListener when a current page exists and plays the animation once more on the last
 * step. resetAnimation and startLoading report true at once, and onToggled forwards its value to
 * the callback given to newInstance.
 */
package app.ui.prompt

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
import app.util.crypto.text.decode.decodeText
import com.huandg.charge.R
import common.view.util.ViewUtils

open class AnimatedPromptFragment : BaseMvvmFragment<GuideBinding, AnimationViewModel>() {

    /**
     * This field is only set by newInstance and is not stored in the arguments, so after the
     * system recreates the fragment it is null and onToggled does nothing.
     */
    private var resultCallback: ResultCallback<Boolean>? = null

    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 11)

        fun newInstance(resultCallback: ResultCallback<Boolean>): AnimatedPromptFragment {
            val fragment = AnimatedPromptFragment()
            fragment.resultCallback = resultCallback
            return fragment
        }
    }

    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(requireActivity()).get(AnimationViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.nds

    override fun setupToolbar() {
        val toolbarContainer = getBinding().titleBar
        ViewUtils.applyBackgroundColor(toolbarContainer.titleLayout, android.R.color.transparent)
        val toolbar = getBinding().titleBar.toolbar
        toolbar.title = viewModel.getFrameInfo().title
        toolbar.navigationIcon = ResourcesCompat.getDrawable(toolbar.resources, R.drawable.k8c, null)
        toolbar.setNavigationOnClickListener { onNavigateBack(it) }
    }

    private fun onNavigateBack(view: View) {
        activity?.onBackPressed()
    }

    override fun initData() {}

    override fun bindAnimation(statusHandler: ResultCallback<Boolean>) {
        AnalyticsEvents.sendEventPair02(viewModel.lastKey, viewModel.getFrameInfo().title)
        // getPrimaryRequest may return null, and then both values below are null when they are
        // passed to applyAnimation.
        val keyValue = viewModel.requireState().getPrimaryRequest()
        val animationView = getBinding().animationView
        val height = keyValue?.count
        val width = keyValue?.start
        viewModel.applyAnimation(
            animationView,
            height,
            width,
            statusHandler
        )
        
        // The child fragment is placed into the container with id myb through childFragmentManager
        // only when a current page exists; otherwise the container is hidden.
        if (viewModel.getCurrentPage() != null) {
            getBinding().fragmentContainer.visibility = View.VISIBLE
            FragmentNavigator.showFragment(
                childFragmentManager,
                ChargeActionListener(),
                R.id.myb
            )
        } else {
            getBinding().fragmentContainer.visibility = View.GONE
        }
        
        // Completes the animation once the last step has been reached
        viewModel.runWithCurrentState { total, index, _ ->
            if (index >= total - 1) {
                // For example, with total 5 only index 4 passes the check; with total 0 the
                // threshold is -1, so any non-negative index plays.
                viewModel.playOnce(getBinding().animationView, statusHandler)
            }
        }
    }

    override fun resetAnimation(statusHandler: ResultCallback<Boolean>) {
        // Nothing is reset here; the handler receives true right away.
        statusHandler.accept(true)
    }

    override fun onToggled(emitted: Boolean) {
        resultCallback?.accept(emitted)
    }

    override fun startLoading(flagHandler: ResultCallback<Boolean>) {
        // No loading happens; the handler receives true right away.
        flagHandler.accept(true)
    }
}
