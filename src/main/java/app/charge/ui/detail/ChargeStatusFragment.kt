/*
 * Builds a status page with an icon, the frame's two text lines, a looping Lottie animation and a
 * native content container, all fed by the activity-scoped AnimationViewModel. During initData it
 * asks PageRouter to render content into imageFrame. It then wires a CountdownLifecycleObserver
 * whose ticks go to PageIndexUpdater and whose completion goes to ResetAction. Clicking statusText
 * stops the observer and reports 1 through pageCallback, while ResetAction reports 0, so the host
 * set via setPageCallback learns which path ended the page.
 */
package app.charge.ui.detail

import analytics.events.AnalyticsEvents
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ad.PageRouter
import app.animation.viewmodel.AnimationViewModel
import app.animation.viewmodel.AnimationViewModelFactory
import app.charge.databinding.UserInfo
import app.charge.ui.base.BindingFragment
import app.device.identity.CountdownLifecycleObserver
import app.download.model.ResultCallback
import app.ad.feed.render.template.NativeTemplateView
import app.host.ViewGroupHost
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

/**
 * 显示图标、文字、Lottie 动画及原生内容容器的页面
 */
class ChargeStatusFragment : BindingFragment<UserInfo, AnimationViewModel>() {

    /**
     * Defaults to NoOpIntCallback, so invoking it before setPageCallback does nothing; ResetAction
     * calls it directly, which is why it is internal rather than private.
     */
    internal var pageCallback: (Int) -> Unit = NoOpIntCallback

    /**
     * Created on first access, which happens in initData when setCallbacks is called.
     */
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
            indicatorImage.setImageResource(R.drawable.ne9)
            labelView.text = frameInfo.statusText
            captionText.text = frameInfo.detailText
            statusView.setAnimation(R.raw.tdf)
            // INFINITE combined with RESTART replays the animation from its first frame on every
            // loop, without end.
            statusView.repeatCount = ValueAnimator.INFINITE
            statusView.repeatMode = ValueAnimator.RESTART
            statusView.playAnimation()
        }

        presenter.setCallbacks(
            onTick = PageIndexUpdater(binding),
            onComplete = ResetAction(binding, this)
        )
        binding.statusText.setOnClickListener { onButtonClick(it) }
    }

    override fun initView() {
        // 视图已在 initData() 中初始化
    }

    override fun clearViewCache() {
    }

    private fun loadImage() {
        // A null pathAlt falls back to an empty placement id instead of skipping the call.
        PageRouter.getInstance().openPage(
            placementId = viewModel.currentSource().pathAlt ?: "",
            host = ViewGroupHost(binding.imageFrame),
            lifecycleOwner = this@ChargeStatusFragment,
            renderer = NativeTemplateView(),
            onLoaded = ResultCallback { onResult ->
                // 按结果状态的序号切换容器的可见性
                when (onResult.item.ordinal) {
                    3 -> {
                        AnalyticsEvents.sendEventPair03(
                            viewModel.getFrameInfo().name,
                            NativeStringDecoder.decodeString(byteArrayOf(), 109 )
                        )
                        binding.imageFrame.visibility = View.VISIBLE
                    }
                    7 -> binding.imageFrame.visibility = View.GONE
                    8 -> binding.imageFrame.visibility = View.GONE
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
