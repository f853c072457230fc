/*
 * A compound title bar view that inflates its layout into itself through data binding. It exposes
 * setters for the title's text, color, size and start margin, the back area's background, and the
 * icons' visibility, tint and image. Clicks on the left and right icons run two replaceable
 * lambdas. Both default to doing nothing until setClickActions supplies them.
 */
package com.jalrato

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.common.widget.databinding.TitleBarBinding
import app.display.util.DensityUtils
import com.huandg.charge.R

class TitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this LinearLayout at once
     * and the bound views are usable in init.
     */
    private val binding: TitleBarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cd8, this, true)

    private var leftAction: () -> Unit = {}
    private var rightAction: () -> Unit = {}


    /**
     * Each listener reads the lambda property when the click happens rather than capturing its
     * value, so later setClickActions calls take effect without re-registering listeners.
     */
    init {

        binding.leftIcon.setOnClickListener {
            leftAction()
        }
        binding.rightIcon.setOnClickListener {
            rightAction()

        }
    }

    fun setClickActions(
        leftAction: () -> Unit = {},
        rightAction: () -> Unit = {},

        ) {
        this.leftAction = leftAction
        this.rightAction = rightAction

    }

    fun showRightIcon() {
        binding.rightIcon.visibility = View.VISIBLE
    }

    fun showBackIcon() {
        binding.leftIcon.visibility = View.VISIBLE
    }

    fun applyTitleStyle() {
        binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
    }

    fun hideLeftIcon(b: Boolean) {
        binding.leftIcon.visibility = View.GONE
    }


    /**
     * 指定返回区域背景颜色
     * @param color 颜色资源 id
     */
    fun applyBackColor(color: Int = R.color.jzg, isColorValue: Boolean = false) {
        // With isColorValue true, color is taken as a ready ARGB int; otherwise it is resolved as
        // a color resource id.
        val threeColor = if (isColorValue) color else ContextCompat.getColor(context, color)
        binding.backContainer.setBackgroundColor(threeColor)
    }

    /**
     * 指定标题
     * @param title 标题
     * @param color 文字颜色资源 id
     */
    fun setTitle(title: String, color: Int = R.color.jzg) {
        binding.title.text = title
        binding.title.setTextColor(
            ContextCompat.getColor(
                binding.title.context,
                color
            )
        )
    }

    /**
     * 指定返回图标背景颜色
     * @param color 颜色资源 id
     */
    fun setBackColor(color: Int = R.color.lkw) {
        // imageTintList recolors the left icon's drawable, not its background.
        val colorList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        binding.leftIcon.imageTintList = colorList
    }

    fun setRightIcon(resource: Int) {
        binding.rightIcon.setImageResource(resource)
    }

    fun setTitleLeftMargin(leftMargin: Int) {
        val layoutParams = binding.title.layoutParams
        // The cast requires the title's layout params to be ConstraintLayout params, otherwise it
        // throws. The margin is given in dp and converted to px, and reassigning layoutParams
        // makes the view apply the new margin.
        val marginLayoutParams = layoutParams as ConstraintLayout.LayoutParams
        marginLayoutParams.marginStart = DensityUtils.dpToPx(context, leftMargin.toFloat())
        binding.title.layoutParams = marginLayoutParams
    }

    fun setTitleSize(size: Float) {
        // The size is read as dp rather than sp, so it does not follow the user's font scale
        // setting.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }


}
