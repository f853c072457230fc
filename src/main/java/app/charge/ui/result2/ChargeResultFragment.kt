/*
 * Shows the current volume as a percentage over a Lottie animation, with a list of
 * ChargeRepository entries that set the volume when tapped. VolumeObserver is attached to the
 * fragment lifecycle in onViewReady. It reports volume changes through the listener set in
 * bindListeners, which passes them to animateProgressTo. The close button and list taps write the
 * volume back through the same observer. animateProgressTo keeps currentFrame as the percentage
 * the last finished animation reached, so each new animation starts from there.
 */
package app.charge.ui.result2

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.events.AnalyticsEvents
import com.huandg.charge.R
import app.charge.adapter2.IconStatsProvider
import app.charge.databinding.BaseRecyclerLottiePanelBinding
import app.core.viewmodel.BaseBindingFragment
import app.display.util.LottieAnimationHelper
import app.display.util.VolumeObserver
import app.download.model.ResultCallback
import app.drawable.items.ChargeRepository
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import kotlin.math.roundToInt

class ChargeResultFragment : BaseBindingFragment<BaseRecyclerLottiePanelBinding>() {

    private var stateFlag: ResultCallback<Boolean>? = null
    private val adapter: IconStatsProvider by lazy { IconStatsProvider() }
    private val items: ArrayList<ChargeRepository> by lazy { arrayListOf() }

    private val chargeHelper: VolumeObserver by lazy {
        VolumeObserver(requireContext())
    }

    /**
     * Holds a percentage from 0 to 100, not a Lottie frame; it starts at 0, so the first animation
     * runs up from empty.
     */
    private var currentFrame: Int = 0
    private var currentAnimator: Animator? = null

    /**
     * 创建 ViewBinding 实例
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseRecyclerLottiePanelBinding {
        return BaseRecyclerLottiePanelBinding.inflate(inflater, container, false)
    }

    override fun onDestroyBinding() {
    }

    override fun onViewReady() {
        bindListeners()
        lifecycle.addObserver(chargeHelper)
    }

    override fun setupViews() = with(binding) {
        // 上报统计事件
        AnalyticsEvents.trackPageShow()
        // 设置动画
        animationView.setAnimation(LottieAnimationHelper.animationResC)
        // 设置 Toolbar
        toolbar.setTitle(NativeStringDecoder.decodeString(byteArrayOf(), 255), R.color.lkw)
        toolbar.showBackIcon()
        toolbar.showRightIcon()
        toolbar.setClickActions({ requireActivity().finish() })
        // 初始化动画进度
        animateProgressTo((chargeHelper.currentVolume / chargeHelper.getMaxVolume() * 100).roundToInt())
        // 初始化 RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.setList(items)
        Unit
    }

    private fun bindListeners() {
        // 设置音量监听器
        chargeHelper.setVolumeListener { progress ->
            animateProgressTo(progress)
        }
        // 设置按钮点击事件
        binding.closeButton.setOnClickListener {
            AnalyticsEvents.sendEventValue14(decodeText(byteArrayOf(), 80))
            chargeHelper.setVolume()
        }
        // 设置 RecyclerView 点击事件
        adapter.setOnItemClickListener { baseAdapter, _, i ->
            val selectedItem = baseAdapter.data[i] as ChargeRepository
            AnalyticsEvents.sendEventValue14(selectedItem.name)
            chargeHelper.setVolume(selectedItem.weight)
        }
    }

    private fun animateProgressTo(progress: Int) {
        // Percentages near certain values snap to a fixed value, e.g. 19 animates to 20 and 62 to
        // 60; every other percentage is used as it is.
        val targetFrame = when {
            progress in 18..21 -> 20
            progress in 60..63 -> 60
            progress in 80..82 -> 80
            else -> progress
        }

        // A maxFrame of 0, as before an animation is loaded, falls back to 71 frames.
        val maxFrame = binding.animationView.maxFrame.takeIf { it != 0f } ?: DEFAULT_FRAME_COUNT

        val animator = ValueAnimator.ofInt(currentFrame, targetFrame).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                // Maps the percentage onto the animation's frame range, e.g. 50 with 71 frames
                // gives 35.5, which rounds to frame 36.
                val mappedFrame = (animatedValue / 100f * maxFrame).roundToInt()
                binding.animationView.frame = mappedFrame  // 更新动画帧
                binding.progressText.text = "$animatedValue%"
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // currentFrame changes only here, so a call made while an animation is still
                    // running starts from the last completed target rather than from the frame on
                    // screen.
                    currentFrame = targetFrame
                }
            })
            duration = 500L
        }
        currentAnimator = animator
        animator.start()
    }

    companion object {
        private const val DEFAULT_FRAME_COUNT = 71f
        private val ARGUMENT_KEY = NativeStringDecoder.decodeString(byteArrayOf(), 135)

        fun create() = ChargeResultFragment()
    }

}
