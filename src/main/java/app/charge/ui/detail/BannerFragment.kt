/*
 * Shows a banner ad slot with a title and a detail text, using an AnimationViewModel shared at
 * activity scope. initData first opens the ad page into the ad container, then fills both text
 * views from the view model's frame info. When the default option reports the item's id as
 * pending, the mimeType and label texts are preferred and setAddressInfo is then called with that
 * id. Otherwise title and summary are shown. The ad callback sets the container's visibility from
 * each reported load state.
 */
package app.charge.ui.detail

import analytics.events.AnalyticsEvents
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ad.PageRouter
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.charge.databinding.ChargeBinding
import app.charge.ui.base.BindingFragment
import app.ad.feed.render.template.NativeTemplateView
import app.ads.model.list.TaskState
import app.host.ViewGroupHost
import app.report.TileHolder
import com.huandg.charge.R

/**
 * Banner 广告位 Fragment
 * 负责加载 Banner 广告，并展示标题与详情文本
 */
class BannerFragment : BindingFragment<ChargeBinding, AnimationViewModel>() {

    /**
     * Scoped to the activity, so fragments on the same activity asking for this class get the same
     * AnimationViewModel instance.
     */
    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(
            requireActivity(),
            AnimationViewModelFactory()
        )[AnimationViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.otx
    }

    override fun initData() {
        setupBanner()
        val dataSource = viewModel.getFrameInfo()
        val optionState = viewModel.getDefaultOption()
        val addressInfo = optionState.getAddressInfo(dataSource.id)
        if (optionState.isAddressPending(dataSource.id)) {
            val title = dataSource.mimeType
            val subtitle = dataSource.label
            // The alternate text is used only when addressInfo is true and the text is not blank;
            // for example, addressInfo true with a blank mimeType still falls back to title.
            binding.titleText.text = if ((addressInfo && !title.isBlank())) title else dataSource.title
            binding.detailText.text = if ((addressInfo && !subtitle.isBlank())) subtitle else dataSource.summary
            optionState.setAddressInfo(dataSource.id)
        } else {
            binding.titleText.text = dataSource.title
            binding.detailText.text = dataSource.summary
        }
    }

    override fun initView() {}

    override fun observeViewModel() {}

    /**
     * 加载 Banner 广告
     *
     * 根据加载状态切换广告容器的可见性
     */
    private fun setupBanner() {
        // 注册 Banner 广告位
        PageRouter.getInstance().also { router ->
            val pageId = viewModel.currentSource().pathAlt ?: ""
            ViewGroupHost(binding.adContainer).also {
                // A null pathAlt is passed on as an empty placement id. onLoaded forwards each
                // reported holder, together with this fragment, to applyState.
                router.openPage(
                    placementId = pageId,
                    host = it,
                    lifecycleOwner = this,
                    renderer = NativeTemplateView(),
                    onLoaded = { applyState(this, it) }
                    )
            }
        }
    }

    companion object {


        /**
         * 根据加载状态设置广告容器可见性
         *
         * @param holder 加载状态
         */
        private fun applyState(viewF  : BannerFragment, holder : TileHolder<TaskState>) {
            // 按加载状态枚举的序号分支
            when (holder.item.ordinal) {
                // Branches on enum declaration order, so reordering TaskState changes the result.
                // Ordinal 3 alone reports an ad-shown event and shows the container. Ordinals 7
                // and 8 use INVISIBLE, which keeps the layout space. Any other ordinal leaves
                // visibility as it is.
                3 -> {
                    AnalyticsEvents.reportAdShown()
                    viewF.binding.adContainer.visibility = View.VISIBLE
                }
                7 -> viewF.binding.adContainer.visibility = View.INVISIBLE
                8 ->viewF.binding.adContainer.visibility = View.INVISIBLE
                else -> Unit
            }
        }
    }
}
