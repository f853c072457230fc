/*
 * Shows the current frame's status text and detail text in two text views. Both values come from
 * an AnimationViewModel scoped to the hosting activity. The base class drives setup through the
 * overridden hooks, and all view setup happens in initData.
 */
package app.charge.ui.detail

import androidx.lifecycle.ViewModelProvider
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.charge.databinding.ChargeInfoBinding
import app.charge.ui.base.BindingFragment
import com.huandg.charge.R

/**
 * 显示两行文字信息的页面
 */
class ChargeInfoFragment : BindingFragment<ChargeInfoBinding, AnimationViewModel>() {
    
    override fun getLayoutId(): Int = R.layout.ng1
    
    /**
     * Scoping the provider to requireActivity() gives this fragment the same view-model instance
     * as other fragments of that activity.
     */
    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(
            requireActivity(), AnimationViewModelFactory()
        ).get(AnimationViewModel::class.java)
    }
    
    override fun initData() {
        binding.apply {
            titleText.text = viewModel.getFrameInfo().statusText
            detailText.text = viewModel.getFrameInfo().detailText
        }
    }
    
    override fun initView() {
        // 视图已在 initData() 中初始化
    }
    
    override fun clearViewCache() {
    }
}
