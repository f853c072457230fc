/*
 * Shows a pulse animation drawn by a PulseDrawable that is set as the view's background and sized
 * from display density. The attach, detach, layout and visibility callbacks all call one check,
 * which starts or stops the drawable. The animation therefore runs only while the view is visible,
 * attached and has non-zero width and height.
 */
package com.jalrato

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.widget.anim.pulse.PulseDrawable

/**
 * 中文说明：脉冲动画 View，以 [PulseDrawable] 作为背景。
 * 动画启动时机由 View 生命周期控制（onAttachedToWindow / onDetachedFromWindow / onLayout / onVisibilityChanged）。
 */
class PulseAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 脉冲 Drawable，负责绘制与动画逻辑。
     */
    private lateinit var pulseDrawable: PulseDrawable

    init {
        val density = resources.displayMetrics.density
        // 两个尺寸参数均为 4dp
        val size = density * 4f
        val drawable = PulseDrawable(
            size,
            size,
            1000L,
            intArrayOf()
        )
        background = drawable
        // The drawable is kept in its own field so the start/stop check can reach it without
        // casting the background.
        pulseDrawable = drawable
    }

    /**
     * 根据当前 View 的可见性、依附状态、尺寸信息自动决定动画的启停。
     */
    private fun updateAnimationState() {
        // Example: a visible, attached view that is still 0×0 before its first layout is stopped.
        // Once onLayout gives it 100×20, the same check starts it.
        val shouldAnimate = visibility == VISIBLE && isAttachedToWindow && width > 0 && height > 0
        if (shouldAnimate) {
            pulseDrawable.start()
        } else {
            pulseDrawable.stop()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimationState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateAnimationState()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateAnimationState()
    }

    /**
     * changedView may be an ancestor whose visibility changed, but the check reads only this
     * view's own visibility flag.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimationState()
    }
}
