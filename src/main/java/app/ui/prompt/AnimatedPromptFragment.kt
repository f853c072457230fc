package app.ui.prompt

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.download.model.ResultCallback
import app.charge.res.about.AdViewHolder
import analytics.events.AnalyticsEvents
import app.charge.databinding.PromptBinding
import app.core.charge.ui.BaseMvvmFragment
import app.animation.viewmodel.AnimationViewModel
import app.charge.ui.screen.viewmodel.action.ChargeActionListener
import app.util.crypto.text.decode.decodeText
import com.huandg.charge.R
import common.ui.view.ViewUtils

open class AnimatedPromptFragment : BaseMvvmFragment<PromptBinding, AnimationViewModel>() {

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

    override fun getLayoutId(): Int = R.layout.o19

    override fun setupToolbar() {
        val toolbarContainer = getBinding().toolbarLayout
        ViewUtils.applyColor(toolbarContainer.rootLayout, android.R.color.transparent)
        val toolbar = getBinding().toolbarLayout.toolbar
        toolbar.title = obtainViewModel().getSelectedItem().getTitle()
        toolbar.navigationIcon = ResourcesCompat.getDrawable(toolbar.resources, R.drawable.k8c, null)
        toolbar.setNavigationOnClickListener { onNavigateBack(it) }
    }

    private fun onNavigateBack(view: View) {
        activity?.onBackPressed()
    }

    override fun initData() {}

    override fun bindAnimation(statusHandler: ResultCallback<Boolean>) {
        AnalyticsEvents.logEvent(obtainViewModel().getEventKey(), obtainViewModel().getSelectedItem().getTitle())
        val keyValue = obtainViewModel().getSettings().getAnimationSpec()
        val animationView = getBinding().animationView
        val height = keyValue?.height
        val width = keyValue?.width
        obtainViewModel().playAnimation(
            animationView,
            height,
            width,
            statusHandler
        )
        
        if (obtainViewModel().getPanelData() != null) {
            getBinding().panelContainer.visibility = View.VISIBLE
            AdViewHolder.showFragment(
                childFragmentManager,
                ChargeActionListener(),
                R.id.myb
            )
        } else {
            getBinding().panelContainer.visibility = View.GONE
        }
        
        // Completes the animation once the last step has been reached
        obtainViewModel().setProgressListener { total, index, _ ->
            if (index >= total - 1) {
                obtainViewModel().completeAnimation(getBinding().animationView, statusHandler)
            }
        }
    }

    override fun resetAnimation(statusHandler: ResultCallback<Boolean>) {
        statusHandler.accept(true)
    }

    override fun onToggled(emitted: Boolean) {
        resultCallback?.accept(emitted)
    }

    override fun startLoading(flagHandler: ResultCallback<Boolean>) {
        flagHandler.accept(true)
    }
}
