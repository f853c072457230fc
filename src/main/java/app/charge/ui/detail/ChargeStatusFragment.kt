package app.charge.ui.detail

import analytics.events.AnalyticsEvents
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ad.PageRouter
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.charge.databinding.ChargeLottieBinding
import app.charge.ui.base.BindingFragment
import app.device.identity.CountdownLifecycleObserver
import app.download.model.ResultCallback
import app.feed.ad.NativeAdViewCreator
import app.host.ViewGroupHost
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

/**
 * 显示图标、文字、Lottie 动画及原生内容容器的页面
 */
class ChargeStatusFragment : BindingFragment<ChargeLottieBinding, AnimationViewModel>() {

    internal var pageCallback: (Int) -> Unit = NoOpIntCallback

    private val presenter by lazy { CountdownLifecycleObserver(this) }

    override fun getLayoutId(): Int = R.layout.ol6

    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(
            requireActivity(), AnimationViewModelFactory()
        ).get(AnimationViewModel::class.java)
    }

    override fun initData() {
        // 向容器中加载内容
        loadImage()

        // 初始化UI
        binding.apply {
            val frameInfo = viewModel.getFrameInfo()
            iconImage.setImageResource(R.drawable.ne9)
            customView.text = frameInfo.statusText
            titleText.text = frameInfo.detailText
            animationView.setAnimation(R.raw.tdf)
            animationView.repeatCount = ValueAnimator.INFINITE
            animationView.repeatMode = ValueAnimator.RESTART
            animationView.oOO0OOoo()
        }

        presenter.setCallbacks(
            onTick = PageIndexUpdater(binding),
            onComplete = ResetAction(binding, this)
        )
        binding.subtitleText.setOnClickListener { onButtonClick(it) }
    }

    override fun initView() {
        // 视图已在 initData() 中初始化
    }

    override fun clearViewCache() {
    }

    private fun loadImage() {
        PageRouter.CacheManager.getInstance().openPage(
            cacheKey = viewModel.currentSource().currentPage ?: "",
            container = ViewGroupHost(binding.frameContainer),
            listener = this@ChargeStatusFragment,
            creator = NativeAdViewCreator(),
            callback = ResultCallback { onResult ->
                // 按结果状态的序号切换容器的可见性
                when (onResult.state.ordinal) {
                    3 -> {
                        AnalyticsEvents.sendEventPair03(
                            viewModel.getFrameInfo().name,
                            NativeStringDecoder.decodeString(byteArrayOf(), 109 )
                        )
                        binding.frameContainer.visibility = View.VISIBLE
                    }
                    7 -> binding.frameContainer.visibility = View.GONE
                    8 -> binding.frameContainer.visibility = View.GONE
                }
            }
        )
    }

    private fun onButtonClick(it: View?) {
        presenter.stop()
        pageCallback.invoke(1)
        AnalyticsEvents.sendEventValue03(NativeStringDecoder.decodeString(byteArrayOf(), 106))
    }

    fun setPageCallback(onPageChanged: (Int) -> Unit) {
        this.pageCallback = onPageChanged
    }

    companion object {
        const val FLAG_ON = 1
        const val FLAG_OFF = 0
        
    }
}
