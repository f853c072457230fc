/*
 * Runs a three-step guide dialog whose position is saved in SettingsStore.count, so reopening it
 * resumes at the saved step. createBinding inflates the layout, restores the step and wires the
 * buttons. Every later assignment to step passes through an observer that switches views and
 * reports an event, and for steps 0 and 1 it also plays a looping Lottie animation. The next and
 * confirm buttons advance and save the step, and any value outside 0 to 2 dismisses the dialog.
 */
package app.charge.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.charge.feature.databinding.ChargeGuideDialogBinding
import app.di.provider.ColoredTextBuilder
import app.di.provider.EventReporter
import app.di.provider.tracking.SettingsStore
import app.dialog.BaseDialogFragment2
import app.core.viewmodel.ScreenMetrics.DialogConfig
import app.ui.drawable.RoundedRectDrawable
import app.router.launcher.Router2
import app.util.crypto.strings.codec.decodeText
import com.airbnb.lottie.LottieAnimationView
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlin.properties.Delegates

/**
 * 步骤引导弹窗
 *
 * 前两步显示不同的标题和动画，第三步切换到内容视图。
 * 通过 [showIfNeeded] 检查是否需要展示（步骤已全部完成则跳过）。
 */
class ChargeGuideDialog : BaseDialogFragment2() {

    /**
     * Set in createBinding before step is assigned. The step observer reads it, so assigning step
     * any earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ChargeGuideDialogBinding

    /** 当前步骤，使用 Delegates.observable 在每次赋值后更新 UI */
    private var step: Int by Delegates.observable(-1) { _, _, _ ->
        updateViewsForStep()
    }

    override fun getThemeRes(): Int = DialogConfig.themeRes()

    override fun getBackgroundDrawable(): Drawable = RoundedRectDrawable(context, 0)

    /**
     * Order matters: binding is created first because assigning step immediately runs
     * updateViewsForStep against it. For example, a saved count of 1 reopens on the second title
     * and animation, while a saved count of 3 or more dismisses at once.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ChargeGuideDialogBinding.inflate(inflater, container, false)
        step = SettingsStore.instance.count
        initViews()
        return binding
    }

    override fun getDialogHeight(): Int {
        return DialogConfig.dialogHeight()
    }

    override fun onViewDestroyed() {
        // No-op
    }

    /** 若引导步骤已全部完成则不展示 */
    fun showIfNeeded(fragmentManager: FragmentManager) {
        val settings = SettingsStore.instance
        // Counts 0, 1 and 2 still show the guide. Once confirm saves 3, the dialog is skipped from
        // then on.
        if (settings.count > 2) return
        show(fragmentManager, decodeText(byteArrayOf(), 21))
    }

    private fun initViews() {
        binding.nextButton.setOnClickListener { onNextClicked() }
        binding.homeButton.setOnClickListener { onHomeClicked() }
        binding.confirmButton.setOnClickListener { onConfirmClicked() }

        // Joins three string resources into one spannable, each colored with a value from
        // Color.parseColor, which throws IllegalArgumentException on an unparsable color string.
        val colorBuilder = ColoredTextBuilder()
        val description = SpannableStringBuilder()

        val part1 = colorBuilder.colorText(
            getString(R.string.uek),
            Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 89))
        )
        description.append(part1)

        val part2 = colorBuilder.colorText(
            getString(R.string.xd7),
            Color.parseColor(decodeText(byteArrayOf(), 253))
        )
        description.append(part2)

        val part3 = colorBuilder.colorText(
            getString(R.string.qvn),
            Color.parseColor(decodeText(byteArrayOf(), 212))
        )
        description.append(part3)

        binding.descriptionText.text = description
        binding.descriptionText.text = description
    }

    /** 根据当前步骤切换 UI 并播放对应动画 */
    private fun updateViewsForStep() {
        // Runs on every assignment to step, even when the value does not change. Steps 0 and 1
        // differ only in event, title and animation, step 2 shows the content view, and anything
        // else dismisses.
        when (step) {
            0 -> {
                EventReporter.reportEventFourteen()
                binding.contentView.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
                binding.titleText.text = getString(R.string.mj9)
                playAnimation()
            }
            1 -> {
                EventReporter.reportEventNine()
                binding.contentView.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
                binding.titleText.text = getString(R.string.xlf)
                playAnimation()
            }
            2 -> {
                EventReporter.reportEventEight()
                binding.contentView.visibility = View.VISIBLE
                binding.loadingView.visibility = View.GONE
            }
            else -> dismiss()
        }
    }

    private fun playAnimation() {
        val lottieView = binding.lottieView
        // Pauses a running animation before a new one is loaded over it.
        if (lottieView.isAnimating) lottieView.pauseAnimation()
        // Repeats without limit, so the animation keeps looping until something stops it.
        lottieView.setRepeatCount(ValueAnimator.INFINITE)
        lottieView.setRepeatMode(ValueAnimator.RESTART)

        val listener = AnimationEndListener(lottieView)
        lottieView.addAnimatorListener(listener)

        // 第 1 步与后续步骤播放不同的动画
        val animation = if (step == 0) R.raw.y3v else R.raw.w17
        lottieView.setAnimation(animation)
        lottieView.playAnimation()
    }

    private fun onNextClicked() {
        // Advances and saves together: from 0 the observer shows step 1, and from 1 it shows the
        // content view. The saved value lets showIfNeeded and createBinding resume at that step.
        step += 1
        SettingsStore.instance.count = step
    }

    private fun onHomeClicked() {
        // Leaves the saved step unchanged before finishing the hosting activity, so the guide
        // reopens at the same step.
        Router2.getInstance().build(decodeText(byteArrayOf(), 204)).navigation()
        requireActivity().finish()
    }

    private fun onConfirmClicked() {
        // After navigation, step goes from 2 to 3, which falls into the observer's else branch and
        // dismisses. Saving 3 makes showIfNeeded skip the guide afterwards.
        Router2.getInstance().build(decodeText(byteArrayOf(), 137)).navigation()
        step += 1
        SettingsStore.instance.count = step
        dismiss()
    }

    companion object {
        /**
         * Takes no arguments; all of the dialog's state comes from SettingsStore.
         */
        fun create(): ChargeGuideDialog {
            return ChargeGuideDialog()
        }
    }

    /**
     * 动画监听器
     *
     * 动画结束或取消时对 LottieAnimationView 做收尾处理。
     */
    private class AnimationEndListener(
        private val lottieView: LottieAnimationView
    ) : AnimatorListenerAdapter() {

        /**
         * Clears every animator listener on the view, not only this one, so any other listener on
         * lottieView is dropped as well.
         */
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            lottieView.removeAllAnimatorListeners()
        }

        /**
         * Uses the same full listener removal as the cancel path.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            lottieView.removeAllAnimatorListeners()
        }
    }
}
